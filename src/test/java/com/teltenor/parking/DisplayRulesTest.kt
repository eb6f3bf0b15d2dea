/*
 * Robolectric tests for BindingAdapter's display helpers. Each helper is applied to one plain
 * TextView, and its text or visibility is read back.
 */
package com.teltenor.parking

import android.view.View
import android.widget.TextView
import com.teltenor.parking.ui.BindingAdapter
import com.teltenor.parking.ui.strTramsforEnum
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DisplayRulesTest {
    private val view = TextView(RuntimeEnvironment.getApplication())

    private fun masked(text: String?, rule: strTramsforEnum): String {
        BindingAdapter.strTransfor(view, text, rule)
        return view.text.toString()
    }

    @Test
    fun masksHideTheMiddleOrAName() {
        assertEquals("6222 **** **** 7890", masked("6222021234567890", strTramsforEnum.BANKNUM))
        // A 19-digit number also keeps only its first four and last four digits.
        assertEquals("6217 **** **** 0012", masked("6217001234567890012", strTramsforEnum.BANKNUM))
        // A cellphone keeps only its first three digits; the other eight become two groups of
        // stars.
        assertEquals("138 **** ****", masked("13812345678", strTramsforEnum.CELLPHONE))
        assertEquals("王**", masked("王小明", strTramsforEnum.PERSON_RIGHT))
        assertEquals("**明", masked("王小明", strTramsforEnum.PERSON_LFET))
        assertEquals("**明", masked("  ", strTramsforEnum.BANKNUM))
        assertEquals("**明", masked(null, strTramsforEnum.BANKNUM))
    }

    @Test
    fun datesShowInTheGivenPattern() {
        val zone = TimeZone.getDefault()
        // The default zone is set only around the call, so the same millisecond value gives the
        // same local time on any machine; it is restored before the assertion.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"))
        BindingAdapter.showDate(view, "1700000000000", "yyyy-MM-dd HH:mm")
        TimeZone.setDefault(zone)
        assertEquals("2023-11-15 06:13", view.text.toString())
    }

    @Test
    fun visibleGoneHidesWithoutKeepingTheSpace() {
        BindingAdapter.showHide(view, false)
        assertEquals(View.GONE, view.visibility)
        BindingAdapter.showHide(view, true)
        assertEquals(View.VISIBLE, view.visibility)
    }
}
