/*
 * A launch screen that waits three seconds, then opens MainActivity if the stored isLogin flag is
 * true or LoginActivity otherwise, finishing itself in either case.
 */
package com.teltenor.parking

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LaunchActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_launch)
        // lifecycleScope cancels the delay if the activity is destroyed first, so no navigation
        // happens after that.
        lifecycleScope.launch {
            delay(3000)
            // false is passed as the default for when no flag is stored, and the result is cast to
            // Boolean.
            val isLogin = SPUtil.get(this@LaunchActivity,"isLogin",false) as Boolean
            if (isLogin) {
                startActivity(Intent(this@LaunchActivity,MainActivity::class.java))
                finish()
            } else {
                startActivity(Intent(this@LaunchActivity,LoginActivity::class.java))
                finish()
            }
        }
    }
}
