package com.telrofen.welcome_sdk.data.mappers

import com.telrofen.welcome_sdk.data.remote.beans.ResponsePaymentProofInfo
import com.telrofen.welcome_sdk.results.PaymentProofInfoResult

/**
 * Arguments are positional, so their order must match the PaymentProofInfoResult constructor;
 * paymentProofType comes from a call, not a field.
 */
fun ResponsePaymentProofInfo.toPaymentProofInfoResult() =
    PaymentProofInfoResult(
        this.workflowID,
        this.paymentProofId,
        this.paymentProofType(),
        this.backGroundGradientColor,
        this.cameraMode,
        this.recognitionThreshold,
        this.backGroundImageUri,
        this.primaryColor,
        this.maskThreshold,
        this.buttonColor,
        this.isShowExitConfirmation,
        this.localizationLanguage,
        this.isShowCloseButton
    )
