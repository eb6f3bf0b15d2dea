/*
 * Immutable holder of phone, account number, verify code and uuid.
 */
package com.teltenor.parking.bean

data class modifyCardNumber(
    val tel: String,
    val accountNumber: String,
    val verifyCode: String,
    val uuid: String
)
