/*
 * Immutable holder of an account number with its bill and repay times.
 */
package com.teltenor.parking.bean

data class modifyRepayTime(
    val accountNumber: String,
    val billTime: String,
    val repayTime: String
)
