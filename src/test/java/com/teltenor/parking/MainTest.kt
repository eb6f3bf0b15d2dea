/*
 * Robolectric tests of MainActivity with a logged-in user. They cover tabs and toolbar titles,
 * plate entry and query, camera permission and scanning, logging out, and the agreement popup.
 * Started activities are read from the shadow's queues instead of being run. Permission answers
 * and scan results are delivered by calling the activity directly.
 */
package com.teltenor.parking

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.yzq.zxinglibrary.android.CaptureActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainTest : AppTest() {
    private lateinit var main: MainActivity

    @Before
    fun openMain() {
        loggedIn()
        main = start(MainActivity::class.java)
    }

    /**
     * The home tab's fragment is the first child of the navigation host; the cast fails when
     * another tab is showing.
     */
    private fun first() = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        .childFragmentManager.fragments.first() as FirstFragment

    private fun text(id: Int) = main.findViewById<TextView>(id).text.toString()

    private fun click(id: Int) = main.findViewById<View>(id).performClick()

    /**
     * Returns the pay screen's intent, asserting that a query started one.
     */
    private fun query(plate: String): Intent {
        main.findViewById<EditText>(R.id.mEtNo).setText(plate)
        click(R.id.mIvQuery)
        val charge = shadowOf(main).nextStartedActivity
        assertEquals(ChargeActivite::class.java.name, charge.component!!.className)
        return charge
    }

    /** The scanner started for a result, among the permission requests. */
    private fun scanner() = generateSequence { shadowOf(main).nextStartedActivityForResult?.intent }
        .firstOrNull { it.component?.className == CaptureActivity::class.java.name }

    /**
     * Each tab must reach its destination and title; the scan and close icons show only on the
     * home tab.
     */
    @Test
    fun tabsNavigateAndShowTheirTitles() {
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        assertEquals("首页", text(R.id.toolbar))
        for ((item, destination, title) in listOf(
            Triple(R.id.menu_two, R.id.twoFragment, "我的卡包"),
            Triple(R.id.menu_three, R.id.threeFragment, "停车记录"),
            Triple(R.id.menu_first, R.id.firstFragment, "首页"))) {
            tabs.selectedItemId = item
            idle()
            assertEquals(destination, main.mNavController.currentDestination!!.id)
            assertEquals(title, text(R.id.toolbar))
            val shown = if (title == "首页") View.VISIBLE else View.GONE
            assertEquals(shown, main.findViewById<View>(R.id.IvScan).visibility)
            assertEquals(shown, main.findViewById<View>(R.id.IvClose).visibility)
        }
    }

    @Test
    fun plateEntryGreetsMovesTheProvinceAndQueries() {
        assertEquals("${PHONE}用户，你好！", text(R.id.mTopHint))
        // A province character moves into mTvProvince and clears the plate field, so the query
        // that follows has no plate and only toasts.
        main.findViewById<EditText>(R.id.mEtNo).setText("京")
        assertEquals("京", text(R.id.mTvProvince))
        assertEquals("", text(R.id.mEtNo))
        click(R.id.mIvQuery)
        assertEquals("请输入车牌号", toast())
        assertNull(shadowOf(main).nextStartedActivity)

        // The plate is joined to the chosen province as 京A12345; before any scan, content is
        // present but null.
        val charge = query("A12345")
        assertTrue(charge.hasExtra("content"))
        assertNull(charge.getStringExtra("content"))
        assertEquals("京A12345", charge.getStringExtra("carNo"))
    }

    @Test
    fun scanAsksForTheCameraThenKeepsTheCode() {
        // A denied camera permission shows the settings dialog and starts no scanner; granting it
        // from the second scan button starts one.
        click(R.id.IvScan)
        val asked = shadowOf(main).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        idle()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertNull(scanner())

        click(R.id.mIbtnScan)
        val again = shadowOf(main).lastRequestedPermission
        main.onRequestPermissionsResult(again.requestCode, again.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        idle()
        val scan = scanner()!!

        // A scan result swaps container1 for container2, and its codedContent goes on as content
        // with the next query.
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, Intent().putExtra("codedContent", "CODE-1"))
        assertEquals(View.GONE, main.findViewById<View>(R.id.container1).visibility)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.container2).visibility)
        assertEquals("CODE-1", query("A12345").getStringExtra("content"))
    }

    @Test
    fun logOutForgetsTheUser() {
        // Logging out clears the stored login, finishes main and starts LoginActivity, read from
        // the application's queue.
        click(R.id.IvClose)
        assertTrue(main.isFinishing)
        assertEquals(false, SPUtil.get(app, "isLogin", false))
        assertEquals("", SPUtil.get(app, "cellphone", ""))
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun agreementOpensAndCloses() {
        click(R.id.IvArgument)
        // The popup is attached while shown and detached after OK, and closing it leaves main
        // running.
        assertNotNull(first().popup.parent)
        first().popup.findViewById<View>(R.id.btn_ok).performClick()
        assertNull(first().popup.parent)
        assertFalse(main.isFinishing)
    }
}
