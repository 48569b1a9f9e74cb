package com.telrofen.welcome_sdk.data.remote.errors

/** The server found no face on the uploaded ID (its error 4019). */
class ScanFacesNotFoundServerError : Exception()
