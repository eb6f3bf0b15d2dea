/*
 * Base activity that adds each instance to the ActivityCollector singleton on creation, so a later
 * finishAll call, as ArgumentPooup makes, can reach it.
 */
package com.teltenor.parking.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.teltenor.parking.utils.ActivityCollector

open class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //将activity加入到待销毁的队列中
        ActivityCollector.getInstance().addActivity(this)
    }
}
