/*
 * Callback invoked with a PaymentProofInfoResult once payment proof information has been fetched.
 */
package com.telrofen.welcome_sdk.listeners;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.results.PaymentProofInfoResult;

@Keep
public interface PaymentProofInfoListener extends BaseListener {

    void onPaymentProofInfoFetched(PaymentProofInfoResult paymentProofInfoResult);
}
