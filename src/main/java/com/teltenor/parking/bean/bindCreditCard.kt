/*
 * Groups six required string fields, leaving the dates and cvv2 as unparsed text, and equality
 * compares all six.
 */
package com.teltenor.parking.bean

data class bindCreditCard(val accountNumber: String,
                          val tel: String,
                          val expired: String,
                          val cvv2: String,
                          val beginDate: String,
                          val endDate: String)
