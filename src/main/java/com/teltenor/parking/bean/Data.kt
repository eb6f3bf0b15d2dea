/*
 * Wraps a single terminalName string; as a data class, it compares by that value.
 */
package com.teltenor.parking.bean

data class Data(val
terminalName: String
)
