package com.telrofen.welcome_sdk.data

/** The fan ID read from a QR code at face login; [toMap] turns it into the request's fields. */
data class FanIdQrCode(
    val template: String,
    val customerId: String,
    val name: String,
    val dateOfBirth: String,
    val clientID: String,
    val ticketNumber: String,
    val section: String
)
