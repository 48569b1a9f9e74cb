package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

/** What the QR face-login module hands back: its result code. */
@Keep
class QrFaceLoginResult(resultCode: ResultCode) : BaseResult(resultCode) {

    override fun toString(): String {
        return "QrFaceLoginResult{" +
                "resultCode=" + resultCode +
                '}'
    }
}
