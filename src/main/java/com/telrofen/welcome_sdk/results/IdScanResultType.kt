package com.telrofen.welcome_sdk.results

/** Marks the results that end an ID scan module. */
interface IdScanResultType
