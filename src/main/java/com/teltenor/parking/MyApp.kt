/*
 * Sets a static instance and sets up the network client with the base_url string and TLog when the
 * process starts.
 */
package com.teltenor.parking

import android.app.Activity
import android.app.Application
import com.teltenor.parking.retrofit.XH_RXOnline
import com.teltenor.parking.utils.TLog

class MyApp : Application() {
    private var activitys: List<Activity>? = null
    val TAG = "Tinker.SampleApplicationLike"

    override fun onCreate() {
        super.onCreate()
        // getInstance returns null until this line has run.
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
        XH_RXOnline.getInstance().init(getString(R.string.base_url))
    }
}
