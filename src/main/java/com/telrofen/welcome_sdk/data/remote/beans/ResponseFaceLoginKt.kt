@file:JvmName("ResponseFaceLoginKt")

package com.telrofen.welcome_sdk.data.remote.beans

import com.telrofen.welcome_sdk.results.FaceLoginResult

/** The face login's result: a match that is no spoof logs the customer in. */
fun ResponseFaceLogin.toFaceLoginResult(): FaceLoginResult =
    FaceLoginResult(faceMatch && !spoofAttempt, customerId, null, null, token, transactionId)
