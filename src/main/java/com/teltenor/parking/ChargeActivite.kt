/*
 * Shows a scanned parking order and pays it with a card picked from the user's wallet. onCreate
 * parses the order once from the "content" extra, and the pay button stays disabled when that
 * yields nothing. Cards reach the bottom sheet through cardResult, which onResume asks for again
 * by setting mCardCellphone; picking a card stores it in card. Pay builds an OrderParamster from
 * the order, the card and the stored cellphone, and addOrderResult then opens ChargeSActivity and
 * finishes.
 */
package com.teltenor.parking

import android.content.Intent
import android.os.Bundle
import com.alibaba.fastjson.JSON
import com.lxj.xpopup.XPopup
import com.teltenor.parking.bean.CardResult
import com.teltenor.parking.bean.OrderParamster
import com.teltenor.parking.extension.getVM
import com.teltenor.parking.ui.BaseActivity
import com.teltenor.parking.ui.BottomBankCardView
import com.teltenor.parking.ui.ChargeSActivity
import com.teltenor.parking.utils.TLog
import com.teltenor.parking.viewmodel.LoginViewModel
import kotlinx.android.synthetic.main.activity_charge_activite.*

/**
 * Pays the scanned parking order ("content": the code's text, JSON with bizOrderNumber, srcAmt
 * and token) for the plate typed on the home screen ("carNo") with a card from the wallet, then
 * shows ChargeSActivity.
 */
class ChargeActivite : BaseActivity() {

    lateinit var vm: LoginViewModel
    lateinit var cardView: BottomBankCardView
    private var card: CardResult? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_charge_activite)
        vm = getVM(LoginViewModel::class.java)
        val cellphone = SPUtil.get(this, "cellphone", "") as String
        mTvCarNo.text = intent.getStringExtra("carNo")
        // runCatching turns text that is not JSON into null, so a bad code shows the no-order text
        // instead of crashing; a missing extra lands in the same branch.
        val order = runCatching { JSON.parseObject(intent.getStringExtra("content")) }.getOrNull()
        if (order == null) {
            mTvOrderNo.setText(R.string.no_order)
            mBtnPay.isEnabled = false
        } else {
            mTvOrderNo.text = order.getString("bizOrderNumber")
            mTvAmount.text = order.getString("srcAmt")
        }

        cardView = BottomBankCardView(this)
        cardView.setChildItemListener(object : BottomBankCardView.onChildItemListener {
            override fun onItemClick(data: CardResult) {
                card = data
                // Shows the bank name with the account's last four digits, so account
                // 6222021234567890 is shown with 7890.
                mTvCard.text = getString(R.string.bankname_code, data.bankName, data.accountNumber.takeLast(4))
            }
        })
        vm.cardResult.observe(this, { cardView.setDatas(it.data.toMutableList()) })
        mLlCard.setOnClickListener {
            XPopup.Builder(this).asCustom(cardView).show()
        }

        vm.addOrderResult.observe(this, {
            startActivity(Intent(this, ChargeSActivity::class.java))
            finish()
        })
        mBtnPay.setOnClickListener {
            val paying = card
            if (paying == null) {
                TLog.showToast("请选择银行卡")
                return@setOnClickListener
            }
            // order!! holds because pay is disabled whenever order is null; the amount, token and
            // order number are read again from the parsed JSON.
            vm.mAddOrderParamster.value = OrderParamster(
                cellphone, order!!.getString("srcAmt"), order.getString("token"),
                order.getString("bizOrderNumber"), paying.accountNumber, "1"
            )
        }
    }

    /** Asks the wallet again on coming back, so a card added from the sheet can be picked. */
    override fun onResume() {
        super.onResume()
        vm.mCardCellphone.value = SPUtil.get(this, "cellphone", "") as String
    }
}
