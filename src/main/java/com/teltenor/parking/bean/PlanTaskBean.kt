/*
 * Holds one plan record as an immutable data class in which every field is nullable, so any
 * property may be absent when an instance is built.
 */
package com.teltenor.parking.bean

/**
 * Amounts and most dates are kept as text; only createdDate is a Long, so callers parse the rest
 * themselves.
 */
data class PlanTaskBean(
        val applyRefund: String?,
        val planId: String?,
        val accountNumber: String?,
        val bankCode: String?,
        val bankName: String?,
        val planStatus: String?,
        val scale: String?,
        val totalPayBackAmt: String?,
        val beginDate: String?,
        val createdDate: Long?,
        val endDate: String?,
        val totalAmt: String?,
        val totalFee: String?,
        val applyRefundAmt: String?,
        val isRestart: String?,
        val lastStatus: String?,
        val logo: String?,
        val background: String?,
        val msg: String?,
        val agencyType: String?,
        val bankId: String?,
        val bankBg: String?
)
