/*
 * Screen showing activity_charge whose back image and finish button both just close it; it extends
 * AppCompatActivity directly, so unlike BaseActivity it is never added to ActivityCollector.
 */
package com.teltenor.parking.ui

import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.teltenor.parking.R

class ChargeSActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_charge)
        findViewById<ImageView>(R.id.mIvLeft).setOnClickListener {
            finish()
        }
        findViewById<Button>(R.id.mBtnFinish).setOnClickListener {
            finish()
        }
    }
}
