/*
 * Pairs a non-null code with a uuid, and both are required at construction.
 */
package com.teltenor.parking.bean

data class SendSmsBean(val code: String, val uuid: String)
