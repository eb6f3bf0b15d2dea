/*
 * Bundles four non-null strings: phone, holder name, account number and tel.
 */
package com.teltenor.parking.bean

data class BankParamster(
        val cellPhone: String,
        val holderName: String,
        val accountNumber: String,
        val tel: String
)
