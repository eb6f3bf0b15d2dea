/*
 * Center popup built from layout_argument with two buttons: confirming stores false under the
 * "argument" key through SPUtil and closes the popup, while declining finishes the activities held
 * by ActivityCollector.
 */
package com.teltenor.parking.ui

import android.content.Context
import android.widget.TextView
import com.teltenor.parking.R
import com.teltenor.parking.SPUtil
import com.teltenor.parking.utils.ActivityCollector
import com.lxj.xpopup.core.CenterPopupView

class ArgumentPooup(context: Context) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.layout_argument
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.btn_ok).setOnClickListener {
            SPUtil.put(context,"argument",false)
            dismiss()
        }
        findViewById<TextView>(R.id.btn_cancel).setOnClickListener {
            // Cancel never dismisses the popup itself; it relies on finishAll reaching every
            // activity that registered through BaseActivity.onCreate.
            ActivityCollector.getInstance().finishAll()
        }

    }
}
