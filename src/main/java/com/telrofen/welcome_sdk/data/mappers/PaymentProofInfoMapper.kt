package com.telrofen.welcome_sdk.data.mappers

import com.telrofen.welcome_sdk.data.remote.beans.ResponsePaymentProofInfo
import com.telrofen.welcome_sdk.results.PaymentProofInfoResult

/**
 * Arguments are positional, so their order must match the PaymentProofInfoResult constructor.
 */
fun ResponsePaymentProofInfo.toPaymentProofInfoResult() =
    PaymentProofInfoResult(
        this.getNumber(),
        this.getIssuer(),
        this.getDate(),
        this.getAmount(),
        this.getCurrency(),
        this.getStatus(),
        this.getReference(),
        this.getPayer(),
        this.getPayee(),
        this.getBank(),
        this.getFileName(),
        this.getMimeType(),
        this.getUrl()
    )
