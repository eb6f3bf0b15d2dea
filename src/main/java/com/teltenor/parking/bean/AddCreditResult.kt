/*
 * Holds a card type and a bank name, both nullable strings.
 */
package com.teltenor.parking.bean

data class AddCreditResult(
        val cardType: String?,
        val bankName: String?
)
