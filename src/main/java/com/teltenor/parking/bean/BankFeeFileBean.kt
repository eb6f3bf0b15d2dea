/*
 * Pairs a fast-pay fee with an extra fee, both doubles.
 */
package com.teltenor.parking.bean

data class BankFeeFileBean(
  /* 快速入账手续费 */
  val fastpayFee: Double,

  val extraFee: Double
)
