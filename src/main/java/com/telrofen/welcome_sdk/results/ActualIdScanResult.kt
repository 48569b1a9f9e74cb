package com.telrofen.welcome_sdk.results

/** A module result that carries one side's [IdScanResult]. */
interface ActualIdScanResult {
    val result: IdScanResult
}
