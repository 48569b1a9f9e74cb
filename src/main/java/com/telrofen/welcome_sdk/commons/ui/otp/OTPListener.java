/*
 * Callback pair for an OTP input: any interaction, and the completed code.
 */
package com.telrofen.welcome_sdk.commons.ui.otp;

public interface OTPListener {
    public void onInteractionListener();
    public void onOTPComplete(String otp);
}
