package com.telrofen.welcome_sdk.data.remote.errors

/** The server could not classify the uploaded document. */
class ScanClassificationError : Exception()
