/*
 * Runs the app's launch path under Robolectric: the splash hand-off to the login or main screen,
 * and the consent popup on the login screen, either accepted or declined. Each test starts
 * activities through the AppTest helpers, then checks which activity started next, whether the
 * popup is attached and the stored consent flag.
 */
package com.teltenor.parking

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest : AppTest() {

    @Test
    fun splashOpensLoginThenMainOnceLoggedIn() {
        val splash = start(LaunchActivity::class.java)
        // At 2900 ms nothing may have started yet, and the next 100 ms must bring the login
        // screen, so the hand-off falls between 2900 and 3000 ms.
        idle(2900)
        assertNull(shadowOf(splash).peekNextStartedActivity())
        idle(100)
        val login = next(splash, LoginActivity::class.java)
        assertTrue(splash.isFinishing)
        println("The screen after the splash:\n  " + screenText(login.window.decorView).joinToString("\n  "))

        // Once logged in, the same splash delay leads to MainActivity instead of LoginActivity.
        loggedIn()
        val again = start(LaunchActivity::class.java)
        idle(3000)
        next(again, MainActivity::class.java)
    }

    @Test
    fun acceptedConsentIsNotAskedAgain() {
        val login = start(LoginActivity::class.java)
        assertNotNull(login.popup.parent)
        login.popup.findViewById<View>(R.id.btn_ok).performClick()
        assertNull(login.popup.parent)
        // The default true comes back only if nothing is stored, so this fails if accepting never
        // wrote the flag.
        assertEquals(false, SPUtil.get(app, "argument", true))
        assertNull(start(LoginActivity::class.java).popup.parent)
    }

    @Test
    fun declinedConsentFinishesEveryActivity() {
        // Started before login, this activity must also finish on decline, while one started
        // afterwards keeps running.
        val earlier = start(AddCreditCardActivity::class.java)
        val login = start(LoginActivity::class.java)
        login.popup.findViewById<View>(R.id.btn_cancel).performClick()
        assertTrue(login.isFinishing)
        assertTrue(earlier.isFinishing)
        assertFalse(start(MainActivity::class.java).isFinishing)
    }
}
