/*
 * Collects the holder's name, card number and reserved phone and submits them as a BankParamster
 * for the cellphone stored in SPUtil. Each valid submit sets the view model's mBankCardParamster.
 * The bankCardResult observer, registered first, answers RESULT_OK when a result arrives and then
 * finishes, so the screen that asked for a result can reload its cards.
 */
package com.teltenor.parking

import android.app.Activity
import android.os.Bundle
import com.teltenor.parking.bean.BankParamster
import com.teltenor.parking.extension.getVM
import com.teltenor.parking.ui.BaseActivity
import com.teltenor.parking.utils.TLog
import com.teltenor.parking.viewmodel.LoginViewModel
import kotlinx.android.synthetic.main.activity_add_credit_card.*

/**
 * Adds a card to the saved cellphone's wallet and answers RESULT_OK once the backend took it.
 */
class AddCreditCardActivity : BaseActivity() {

    lateinit var vm: LoginViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_credit_card)
        vm = getVM(LoginViewModel::class.java)
        vm.bankCardResult.observe(this, {
            setResult(Activity.RESULT_OK)
            finish()
        })
        mBtnSubmit.setOnClickListener {
            // Only emptiness is checked, so text made of spaces passes and is sent as typed.
            if (mEtName.text.isEmpty() || mEtCardNo.text.isEmpty() || mEtTel.text.isEmpty()) {
                TLog.showToast("请填写持卡人、卡号和预留手机号")
                return@setOnClickListener
            }
            vm.mBankCardParamster.value = BankParamster(
                SPUtil.get(this, "cellphone", "") as String,
                mEtName.text.toString(), mEtCardNo.text.toString(), mEtTel.text.toString()
            )
        }
    }
}
