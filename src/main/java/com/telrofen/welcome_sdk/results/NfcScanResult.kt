package com.telrofen.welcome_sdk.results

import android.graphics.Bitmap
import androidx.annotation.Keep

/** The data read from a document's chip: the MRZ of DG1, the face of DG2 and the SOD. */
@Keep
class NfcScanResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null,
    @JvmField val compositeCheckDigit: Char? = null,
    @JvmField val dateOfBirth: String? = null,
    @JvmField val dateOfBirthCheckDigit: Char? = null,
    @JvmField val dateOfExpiry: String? = null,
    @JvmField val dateOfExpiryCheckDigit: Char? = null,
    @JvmField val documentCode: String? = null,
    @JvmField val documentNumber: String? = null,
    @JvmField val documentNumberCheckDigit: Char? = null,
    @JvmField val gender: String? = null,
    @JvmField val issuingState: String? = null,
    @JvmField val nationality: String? = null,
    @JvmField val optionalData1: String? = null,
    @JvmField val optionalData2: String? = null,
    @JvmField val personalNumber: String? = null,
    @JvmField val personalNumberCheckDigit: Char? = null,
    @JvmField val primaryIdentifier: String? = null,
    @JvmField val secondaryIdentifier: String? = null,
    @JvmField val secondaryIdentifierComponents: Array<String>? = null,
    @JvmField val dg1Base64: String? = null,
    @JvmField val photo: Bitmap? = null,
    @JvmField val dg2Base64: String? = null,
    @JvmField val sodBase64: String? = null,
) : BaseResult(resultCode, error)
