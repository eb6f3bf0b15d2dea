package com.teltenor.parking.utils

import android.app.Activity

/** Keeps the activities that BaseActivity registers, so that finishAll can close them together. */
class ActivityCollector private constructor() {
    private val activities = mutableListOf<Activity>()

    fun addActivity(activity: Activity) {
        activities.add(activity)
    }

    fun finishAll() {
        activities.forEach { it.finish() }
        activities.clear()
    }

    companion object {
        private val instance = ActivityCollector()
        fun getInstance() = instance
    }
}
