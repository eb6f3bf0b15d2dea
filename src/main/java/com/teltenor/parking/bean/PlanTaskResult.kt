/*
 * Wraps a nullable list of PlanTaskBean records, which is distinct from an empty list.
 */
package com.teltenor.parking.bean

data class PlanTaskResult(
        val list: List<PlanTaskBean>?
)
