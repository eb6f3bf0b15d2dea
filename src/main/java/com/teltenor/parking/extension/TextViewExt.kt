package com.teltenor.parking.extension

import android.os.CountDownTimer
import android.widget.TextView

/**
 * Runs send, then counts down on this button, disabled, for 60 s; afterwards it shows its text
 * again and can be pressed again.
 */
fun TextView.sendSmsCode(send: () -> Unit) {
    send()
    val label = text
    isEnabled = false
    object : CountDownTimer(60_000, 1_000) {
        override fun onTick(millisUntilFinished: Long) {
            text = "${(millisUntilFinished + 999) / 1000}s"
        }

        override fun onFinish() {
            text = label
            isEnabled = true
        }
    }.start()
}
