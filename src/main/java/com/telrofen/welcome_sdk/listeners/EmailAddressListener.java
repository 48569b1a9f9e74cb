/*
 * Callback invoked with an EmailAddressResult when adding an email address completes.
 */
package com.telrofen.welcome_sdk.listeners;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.results.EmailAddressResult;

@Keep
public interface EmailAddressListener extends BaseListener {

    void onAddEmailCompleted(EmailAddressResult emailAddressResult);

}
