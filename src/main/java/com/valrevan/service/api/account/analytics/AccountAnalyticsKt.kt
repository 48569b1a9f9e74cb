/*
 * Joins strings with commas and no spaces, so [a, b] becomes "a,b".
 */
@file:JvmName("AccountAnalyticsKt")

package com.valrevan.service.api.account.analytics

internal fun List<String>.format(): String = joinToString(",")
