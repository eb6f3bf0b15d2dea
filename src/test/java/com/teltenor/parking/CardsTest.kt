/*
 * Robolectric tests for the wallet tab and for paying an order, run against the local backend with
 * the user already logged in. Cards are added either through the screens or straight through
 * LoginRepos. Rows are read with screenText. Activities the app launches are only recorded, so
 * each test starts them by hand from the recorded intents and returns their results with
 * receiveResult.
 */
package com.teltenor.parking

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.teltenor.parking.bean.BankParamster
import com.teltenor.parking.extension.startActivityForResult
import com.teltenor.parking.repository.LoginRepos
import com.teltenor.parking.ui.ChargeSActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CardsTest : AppTest() {

    @Before
    fun logIn() = loggedIn()

    /** Adds a card the way AddCreditCardActivity does, through the repository. */
    private fun addCard(number: String) {
        // The reply is observed forever with an empty body so it has an active observer while
        // waitFor runs the looper until a value arrives.
        val reply = LoginRepos.addBankCard(BankParamster(PHONE, "王小明", number, "13700000000"))
        reply.observeForever {}
        waitFor { reply.value != null }
    }

    private fun openTab(item: Int): MainActivity {
        val main = start(MainActivity::class.java)
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = item
        idle()
        return main
    }

    /** The rows a list shows, each as its texts. */
    private fun rows(list: RecyclerView): List<List<String>> {
        idle()
        return (0 until list.childCount).map { screenText(list.getChildAt(it)) }
    }

    /**
     * The wallet is the navigation host's primary fragment; either !! fails the test when no
     * fragment is there.
     */
    private fun wallet(main: MainActivity): Fragment = main.supportFragmentManager
        .findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    private fun Activity.view(id: Int): View = findViewById(id)

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun addedCardFillsTheEmptyWallet() {
        val main = openTab(R.id.menu_two)
        val cards = main.findViewById<RecyclerView>(R.id.placeholderView)
        assertEquals(View.VISIBLE, main.view(R.id.mBtnAdd).visibility)
        main.view(R.id.mBtnAdd).performClick()
        // The wallet asked for a result, so its intent comes from the for-result queue.
        val asked = shadowOf(main).nextStartedActivityForResult.intent
        val add = start(AddCreditCardActivity::class.java, asked)

        add.view(R.id.mBtnSubmit).performClick()
        assertEquals("请填写持卡人、卡号和预留手机号", toast())
        add.findViewById<EditText>(R.id.mEtName).setText("王小明")
        add.findViewById<EditText>(R.id.mEtCardNo).setText("6222021234567890")
        add.findViewById<EditText>(R.id.mEtTel).setText("13700000000")
        add.view(R.id.mBtnSubmit).performClick()
        waitFor { add.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)

        // The finished add screen's result only reaches main when it is passed back by hand; the
        // list then appears.
        shadowOf(main).receiveResult(asked, Activity.RESULT_OK, null)
        waitFor { cards.visibility == View.VISIBLE }
        assertEquals(View.GONE, main.view(R.id.mBtnAdd).visibility)
        // The number keeps its first and last four digits, with the middle masked.
        assertEquals(listOf(listOf("中国工商银行", "银行卡", "6222 **** **** 7890", "删除")), rows(cards))

        // The start helper hands the result back to the fragment that asked for it.
        addCard("6225881234561234")
        // Returning RESULT_OK for request code 1 to the fragment must reload the list, which then
        // shows the card added through the repository.
        wallet(main).startActivityForResult<AddCreditCardActivity>(requestCode = 1)
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        waitFor { rows(cards).size == 2 }
    }

    @Test
    fun deletedCardLeavesTheWallet() {
        addCard("6222021234567890")
        addCard("6225881234561234")
        val main = openTab(R.id.menu_two)
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        tabs.selectedItemId = R.id.menu_first
        idle()
        tabs.selectedItemId = R.id.menu_two
        idle()
        // After switching tabs away and back, the list is looked up again through the wallet's
        // current view.
        val cards = wallet(main).requireView().findViewById<RecyclerView>(R.id.placeholderView)
        waitFor { rows(cards).size == 2 }

        // A wallet left and opened again answers the delete once.
        val toasts = ShadowToast.shownToastCount()
        cards.getChildAt(0).findViewById<View>(R.id.tv_delete).performClick()
        waitFor { toast() == "删除成功" && rows(cards).size == 1 }
        assertEquals(toasts + 1, ShadowToast.shownToastCount())
        // The remaining row is the second card, so the first row was the one deleted.
        assertEquals("6225 **** **** 1234", rows(cards)[0][2])
    }

    @Test
    fun scannedOrderIsPaidAndRecorded() {
        val none = start(ChargeActivite::class.java, Intent(app, ChargeActivite::class.java))
        assertEquals(app.getString(R.string.no_order), none.text(R.id.mTvOrderNo))
        assertFalse(none.view(R.id.mBtnPay).isEnabled)

        // issueOrder returns the code text, and the order number shown must be part of it.
        val code = backend.issueOrder("东门停车场", "12.50")
        val screen = Robolectric.buildActivity(ChargeActivite::class.java,
            Intent(app, ChargeActivite::class.java).putExtra("content", code).putExtra("carNo", "京A12345")).setup()
        val charge = screen.get()
        assertEquals("京A12345", charge.text(R.id.mTvCarNo))
        assertEquals("12.50", charge.text(R.id.mTvAmount))
        val order = charge.text(R.id.mTvOrderNo)
        assertTrue(code.contains(order))
        charge.view(R.id.mBtnPay).performClick()
        assertEquals("请选择银行卡", toast())

        // No card yet: one is added from the sheet's add row while the sheet stays open.
        charge.view(R.id.mLlCard).performClick()
        val picker = charge.findViewById<RecyclerView>(R.id.mUnionpayCard)
        assertEquals(0, rows(picker).size)
        charge.view(R.id.mAddBankCard).performClick()
        // Stopping and later restarting the pay screen runs onResume, which asks for the wallet
        // again and fills the still-open sheet.
        screen.pause().stop()
        val adding = next(charge, AddCreditCardActivity::class.java)
        assertTrue(adding.intent.getBooleanExtra("isPay", false))
        adding.findViewById<EditText>(R.id.mEtName).setText("王小明")
        adding.findViewById<EditText>(R.id.mEtCardNo).setText("6222021234567890")
        adding.findViewById<EditText>(R.id.mEtTel).setText("13700000000")
        adding.view(R.id.mBtnSubmit).performClick()
        waitFor { adding.isFinishing }
        screen.restart().resume()
        waitFor { rows(picker).size == 1 }
        assertEquals(listOf("中国工商银行 (7890)"), rows(picker)[0])
        picker.getChildAt(0).performClick()
        // Picking a card closes the sheet, so its list is gone from the activity.
        assertNull(charge.findViewById<View>(R.id.mUnionpayCard))
        assertEquals("中国工商银行 (7890)", charge.text(R.id.mTvCard))

        charge.view(R.id.mBtnPay).performClick()
        waitFor { charge.isFinishing }
        val done = next(charge, ChargeSActivity::class.java)
        done.view(R.id.mBtnFinish).performClick()
        assertTrue(done.isFinishing)

        val records = openTab(R.id.menu_three).findViewById<RecyclerView>(R.id.mPlaceHolder)
        waitFor { rows(records).size == 1 }
        val row = rows(records)[0]
        // The amount paid as 12.50 is listed as 12.5; row[7] is not checked.
        assertEquals(listOf("停车缴费", "订单号：", order, "停车场：", "东门停车场", "时间："), row.take(6))
        // Only the shape of the time is checked, down to minutes.
        assertTrue(row[6].matches(Regex("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}")))
        assertEquals("12.5", row[8])
    }
}
