/*
 * Holds an account number and a holder name, both required and non-null.
 */
package com.teltenor.parking.bean

data class addCreditCard(val accountNumber: String, val holderName: String)
