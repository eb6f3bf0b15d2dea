/*
 * Holds a cell phone and account number as one immutable value with generated equality.
 */
package com.teltenor.parking.bean

data class DeleteBankParamster(

    val cellPhone: String,
    val accountNumber: String,

)
