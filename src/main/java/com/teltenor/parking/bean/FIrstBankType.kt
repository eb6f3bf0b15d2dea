/*
 * Defines two integer constants, NORMAL as 0 and LAST as 1, in a companion object.
 */
package com.teltenor.parking.bean

class FIrstBankType {
    companion object {
        const val NORMAL = 0
        const val LAST = 1
    }
}
