package com.valrevan.service.api.mfa.model


/**
 * These wrappers differ only by meta key. A null list, intent or meta, or an unparsable count,
 * yields false.
 */
fun List<TaskDto>?.getIsModifiedPayeesInGroup(): Boolean =
	getPayeesInGroupByKey("modified_payees")

fun List<TaskDto>?.getIsNewPayeesInGroup(): Boolean =
	getPayeesInGroupByKey("new_payees")

fun List<TaskDto>?.getIsUnsavedPayeesInGroup(): Boolean =
	getPayeesInGroupByKey("unsaved_payees")

// True when any task's intent meta holds a positive count under the given key.
fun List<TaskDto>?.getPayeesInGroupByKey(key: String): Boolean =
	this?.any { it.intent?.meta?.get(key)?.toString()?.toBigDecimalOrNull()?.toInt()?.let { it > 0 } == true } == true
