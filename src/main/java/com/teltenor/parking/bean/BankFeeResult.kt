/*
 * Carries a mutable bank name with fee amounts and a VIP level.
 */
package com.teltenor.parking.bean

data class BankFeeResult(
  /* 银行名称 */
  var bankName: String,

  /* 快速入账手续费 */
  val fastpayFee: Double,

  val extraFee: Double,

  /* VIP的等级 */
  val vipLevel: Int
)
