/*
 * Data-binding adapters for layout attributes: visibleGone switches a view between visible and
 * gone, timeValue with timeFormat shows a millisecond timestamp string as a formatted date, and
 * strData with strTransfor masks a string by building a regex from its length for the chosen
 * strTramsforEnum mode.
 */
package com.teltenor.parking.ui

import android.view.View
import android.widget.TextView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object BindingAdapter {

    @androidx.databinding.BindingAdapter(value = ["visibleGone"])
    @JvmStatic
    fun showHide(view: View, isShow: Boolean) {
        view.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    @androidx.databinding.BindingAdapter(value = ["timeValue","timeFormat"])
    @JvmStatic
    fun showDate(view: TextView, timeValue: String, timeFormat: String) {
        // toLong throws NumberFormatException on non-numeric text; the number is read as
        // milliseconds since the epoch and formatted in the device's default time zone.
        view.text =
            SimpleDateFormat(timeFormat, Locale.CHINA).format(Date(timeValue.toLong()))
    }

    @androidx.databinding.BindingAdapter(value = ["strData","strTransfor"])
    @JvmStatic
    fun strTransfor(view: TextView, str: String?,trans: strTramsforEnum) {
        // Null or blank input leaves the view's current text untouched.
        if (str.isNullOrBlank()) {
            return
        }
        //构建***
        val s = StringBuilder()
        // s ends up with length minus one asterisks, for example two for a three-character name;
        // only the name modes use it.
        for (i in 1 until str.length) {
            s.append("*")
        }
        //通过正则替换中间字符
        var result = ""
        when (trans) {
            strTramsforEnum.BANKNUM -> {
                val startNum = 4
                val endNum = 4
                val regex =
                    "(\\d{$startNum})\\d{" + (str.length - (startNum + endNum)) + "}(\\w{$endNum})"
                // The middle count is length minus 8, so a 16-digit value gives
                // (\d{4})\d{8}(\w{4}) and 1234567812345678 becomes 1234 **** **** 5678.
                result = str.replace(regex.toRegex(), "$1 **** **** $2")
            }
            strTramsforEnum.PERSON_RIGHT->{
                val startNum = 1
                val endNum = 0
                val regex =
                    "([\\u4e00-\\u9fa5]{" + startNum + "})([\\u4e00-\\u9fa5]){" + (str.length - (startNum + endNum)) + "}"
                // For a three-character name the pattern matches all three characters, and the
                // result is the first character followed by two asterisks.
                result=str.replace(regex.toRegex(), "$1$s")
            }
            strTramsforEnum.PERSON_LFET->{
                val startNum = 1
                val endNum = 0
                val regex =
                    "([\\u4e00-\\u9fa5]){" + (str.length - (startNum + endNum)) + "}([\\u4e00-\\u9fa5])"
                // Group 2 captures the final character, so a three-character name becomes two
                // asterisks followed by its last character.
                result=str.replace(regex.toRegex(), "$s$2")
            }
            strTramsforEnum.PERSON_MID->{

            }
            strTramsforEnum.CELLPHONE->{
                val startNum = 3
                val endNum = 0
                val regex =
                    "(\\d{$startNum})\\d{" + (str.length - (startNum + endNum)) + "}"
                // An 11-digit number such as 12345678901 becomes 123 **** ****; all digits after
                // the first three are dropped.
                result = str.replace(regex.toRegex(), "$1 **** ****")

            }
        }
        // When the built pattern finds no match, replace returns str unchanged, so the unmasked
        // text is shown.
        view.text = result
    }
}
