package com.telrofen.welcome_sdk.listeners;

import androidx.annotation.Keep;

/** What every module listener hears besides its result: an error, or the user leaving. */
@Keep
public interface BaseListener {

    void onError(Throwable error);

    void onUserCancelled();
}
