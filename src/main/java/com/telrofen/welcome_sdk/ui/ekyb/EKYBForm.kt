package com.telrofen.welcome_sdk.ui.ekyb

/** The business-verification form as the EKYB screen fills it in and the repository sends it. */
class EKYBForm(
    val firstName: String,
    val middleName: String,
    val fatherLastName: String,
    val motherLastName: String,
    val email: String,
    val phoneNumber: String,
    val state: String,
    val city: String,
    val stateId: String,
)
