/*
 * Holds one bank account record's details, plus a selection flag that starts false unless set.
 */
package com.teltenor.parking.bean

/**
 * Equality includes isSelected, so toggling it changes whether two records compare equal.
 */
data class CardResult(
    val bankAccountInfoId: Int,
    val createdDate: Long,
    val holderName: String,
    val accountNumber: String,
    val bankCode: String,
    val reserveTel: String,
    val cellPhone: String,
    val bankName: String,
    val background: String,
    val logo: String,
    var isSelected: Boolean = false
)
