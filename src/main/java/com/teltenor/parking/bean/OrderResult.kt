/*
 * Holds one order record as an immutable value: an integer txnId, a Long createdDate, a Double
 * srcAmt and string details.
 */
package com.teltenor.parking.bean

data class OrderResult(
    val txnId: Int,
    val createdDate: Long,
    val srcAmt: Double,
    val placeName: String,
    val bizOrderNumber: String,
    val payAccount: String,
    val status: String,
    val cellPhone: String,
)
