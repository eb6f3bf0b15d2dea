package com.teltenor.parking.utils

import android.app.Application
import android.util.Log
import android.widget.Toast

/** Toasts and log lines for the whole app; init must run first, from MyApp.onCreate. */
object TLog {
    private const val TAG = "parking"
    private lateinit var app: Application

    fun init(application: Application) {
        app = application
    }

    fun showToast(msg: String) {
        Toast.makeText(app, msg, Toast.LENGTH_SHORT).show()
    }

    fun e(msg: String) {
        Log.e(TAG, msg)
    }
}
