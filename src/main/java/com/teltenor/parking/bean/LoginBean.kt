/*
 * Carries only a staffMid, which may be null.
 */
package com.teltenor.parking.bean

data class LoginBean(val staffMid: String?)
