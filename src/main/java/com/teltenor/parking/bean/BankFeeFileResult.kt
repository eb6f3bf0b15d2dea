/*
 * Groups ten BankFeeFileBean values, each non-null, under the digit names 0 through 9.
 */
package com.teltenor.parking.bean

data class BankFeeFileResult(
        val `0`: BankFeeFileBean,
        val `1`: BankFeeFileBean,
        val `2`: BankFeeFileBean,
        val `3`: BankFeeFileBean,
        val `4`: BankFeeFileBean,
        val `5`: BankFeeFileBean,
        val `6`: BankFeeFileBean,
        val `7`: BankFeeFileBean,
        val `8`: BankFeeFileBean,
        val `9`: BankFeeFileBean
)
