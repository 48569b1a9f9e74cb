/*
 * Wraps an IdScanResult in a data class, so equality and copying follow that wrapped value.
 */
package com.telrofen.welcome_sdk.results

data class FrontIdScanResult(override val result: IdScanResult) : BaseResult(), ActualIdScanResult
