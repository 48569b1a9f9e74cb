/*
 * Wraps an IdScanResult as an ActualIdScanResult, calling BaseResult with no arguments, so its
 * result code starts as USER_CANCELLED.
 */
package com.telrofen.welcome_sdk.results

data class BackIdScanResult(override val result: IdScanResult) : ActualIdScanResult, BaseResult()
