/*
 * Carries one non-null cellPhone string, and data-class equality compares that value alone.
 */
package com.teltenor.parking.bean

data class QueryOrderParamster(val cellPhone: String)
