/*
 * Runs the phone-and-SMS-code login screen by pushing input into LoginViewModel LiveData fields
 * and reacting to its results. The code button sets mCellphone. The smsResult observer keeps the
 * returned uuid. The login button then sets mLoginParamster, and the loginResult observer saves
 * the session and opens MainActivity. An agreement popup appears at start while the stored
 * "argument" flag is true.
 */
package com.teltenor.parking

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.teltenor.parking.bean.loginParamster
import com.teltenor.parking.ui.ArgumentPooup
import com.teltenor.parking.ui.BaseActivity
import com.teltenor.parking.utils.TLog
import com.teltenor.parking.viewmodel.LoginViewModel
import com.teltenor.parking.extension.sendSmsCode
import com.lxj.xpopup.XPopup
import kotlinx.android.synthetic.main.activity_login.*

class LoginActivity : BaseActivity() {

    lateinit var vm: LoginViewModel
    lateinit var popup: ArgumentPooup
    // Stays empty until an smsResult arrives, and the login button stops on an empty value except
    // for the fixed pair below.
    var uuid: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        popup = ArgumentPooup(this)
        vm = ViewModelProvider(this).get(LoginViewModel::class.java)
        this.onClick()
        startObserve()
        // With nothing saved under "argument" the default true applies, so the popup shows.
        val isArgu = SPUtil.get(this, "argument", true) as Boolean
        if (isArgu) {
            showArgument()
        }
    }

    private fun onClick() {
        mBtnCode.setOnClickListener {
            (it as TextView).sendSmsCode {
                if (mEtTel.text.isEmpty()) {
                    TLog.showToast("请输入手机号")
                    return@sendSmsCode
                }
                // Writing mCellphone is how the number reaches the view model; an empty field
                // returns earlier without touching it.
                vm.mCellphone.value = mEtTel.text.toString()

            }
        }
        mBtnLogin.setOnClickListener {
            if (mEtTel.text.isEmpty()) {
                TLog.showToast("请输入手机号")
                return@setOnClickListener
            }
            // Fixed test account skips the SMS request; the server still verifies its code
            if (mEtTel.text.toString() == "13900000000" && mEtCode.text.toString() == "666666") {
                vm.mLoginParamster.value = loginParamster(mEtTel.text.toString(), mEtCode.text.toString(), uuid)
                return@setOnClickListener
            }
            if (uuid.isEmpty() || mEtCode.text.isEmpty()) {
                TLog.showToast("请先请求验证码")
                return@setOnClickListener
            }
            vm.mLoginParamster.value = loginParamster(mEtTel.text.toString(), mEtCode.text.toString(), uuid)

        }
    }

    private fun startObserve() {
        // Each response overwrites uuid, so after two code requests login sends the latest uuid.
        vm.smsResult.observe(this, { res ->
            uuid = res.data.uuid
        })
        vm.loginResult.observe(this, {

            // The number is read from the field when the result arrives and is saved under
            // "cellphone", which ThreeFragment reads to query orders; finish() then removes this
            // screen from the back stack.
            SPUtil.put(this, "cellphone", mEtTel.text.toString())
            SPUtil.put(this, "isLogin", true)
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        })

    }

    private fun showArgument() {
        XPopup.Builder(this)
            .asCustom(popup)
            .show()
    }
}
