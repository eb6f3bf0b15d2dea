/*
 * Center popup showing layout_argument2 whose only wired view, btn_ok, closes it; unlike
 * ArgumentPooup it stores no flag and finishes no activities.
 */
package com.teltenor.parking.ui

import android.content.Context
import android.widget.TextView
import com.teltenor.parking.R
import com.lxj.xpopup.core.CenterPopupView

class ArgumentPooup2(context: Context) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.layout_argument2
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.btn_ok).setOnClickListener {
           dismiss()
        }
    }
}
