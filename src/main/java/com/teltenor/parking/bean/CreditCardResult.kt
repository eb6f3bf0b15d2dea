/*
 * Holds one account record, mostly strings, for a list. MultiItemEntity lets a multi-type adapter
 * pick a layout from itemType; Serializable lets the record go through Java serialization.
 */
package com.teltenor.parking.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

/**
 * Only bankId, bankBg, isSelected and itemType are var; isSelected starts false and itemType 0
 * unless passed.
 */
data class CreditCardResult(
    val fastpayBankAccountInfoId: String,
    val createdDate: String,
    val createdBy: String,
    val lastModifiedTime: Long,
    val accountNumber: String,
    val holderName: String,
    val idcard: String,
    val tel: String,
    val expiredDate: String,
    val cvv2: String,
    val mid: String,
    val remark: String,
    val cardFilePrefix: String,
    val cardDirectoryName: String,
    val qualifiedState: String,
    val extraParams: String,
    val bankName: String,
    val bankCode: String,
    val cardType: String,
    val showAccountNumber: String,
    val logo: String,
    val background: String,
    val perAmt: String,
    val dayAmt: String,
    val curPlanId: String,
    val billDate: String,
    val billEndDate: String,
    var bankId: String,
    var bankBg: String,
    var isSelected: Boolean = false,
    override var itemType: Int = 0

) : MultiItemEntity, Serializable
