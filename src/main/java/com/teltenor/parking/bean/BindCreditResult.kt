/*
 * Holds a nullable openUrl and bindSuccess plus non-null sendSuccess and bizOrderNumber.
 */
package com.teltenor.parking.bean

data class BindCreditResult(
        val openUrl: String?,
        val sendSuccess: String,
        val bizOrderNumber: String,
        val bindSuccess: String?
)
