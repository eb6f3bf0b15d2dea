package com.teltenor.parking

import android.app.Activity
import android.app.Application
import com.teltenor.parking.utils.TLog

class MyApp : Application() {
    private var activitys: List<Activity>? = null
    val TAG = "Tinker.SampleApplicationLike"

    override fun onCreate() {
        super.onCreate()
        mInstance = this
        initRetrofit()
        TLog.init(this)
    }


    companion object {
        var mInstance: MyApp? = null
        fun getInstance(): MyApp? {
            return mInstance
        }
    }

    fun initRetrofit() {
    }
}
