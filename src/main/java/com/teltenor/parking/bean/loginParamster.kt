/*
 * Mutable holder for a cell phone number, SMS code and uuid.
 */
package com.teltenor.parking.bean

data class loginParamster(
    var cellPhone: String,
    var smsCode: String,
    var uuid: String
)
