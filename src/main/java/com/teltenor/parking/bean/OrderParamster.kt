/*
 * Groups six string fields, including the amount and token, into one immutable data value.
 */
package com.teltenor.parking.bean

data class OrderParamster(

    val cellPhone: String,
    val srcAmt: String,
    val token: String,
    val bizOrderNumber: String,
    val accountNumber: String,
    val STATUS: String

)
