package com.teltenor.parking

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.teltenor.backend.ParkingBackend
import java.net.URL
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** What the tests share: the backend replacement on the app's port, the main looper, the screen. */
abstract class AppTest {
    val app: Application get() = RuntimeEnvironment.getApplication()
    lateinit var backend: ParkingBackend

    @Before
    fun startBackend() {
        backend = ParkingBackend(URL(app.getString(R.string.base_url)).port, ParkingBackend.DEFAULT_KEY)
        backend.start()
    }

    @After
    fun stopBackend() = backend.stop()

    fun loggedIn() {
        SPUtil.put(app, "cellphone", PHONE)
        SPUtil.put(app, "isLogin", true)
    }

    fun idle(millis: Long = 20) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Runs the main looper until cond holds, while the backend answers on its own threads. */
    fun waitFor(cond: () -> Boolean) {
        repeat(300) {
            idle()
            if (cond()) return
            Thread.sleep(10)
        }
        fail("timed out; last toast: ${toast()}")
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    fun <T : Activity> start(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    /** The activity that from started next, which must be of class cls, started as the app does. */
    fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return start(cls, intent)
    }

    /** The texts a user sees, top to bottom. */
    fun screenText(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { screenText(view.getChildAt(it)) }
        view is TextView -> listOf(view.text.ifEmpty { view.hint ?: "" }.toString())
        else -> emptyList()
    }

    companion object {
        const val PHONE = "13812345678"
    }
}
