package app.injection.mfa2;

import au.com.valrevan.authenticator.notification.view.activity.AuthenticatorMfaActivity;
import au.com.valrevan.utils.ContextStringChecker;

import pq.b_2;

public final class AuthenticatorMfaMembersInjector
        implements b_2<AuthenticatorMfaActivity> {
    public static void injectUtils(AuthenticatorMfaActivity instance, ContextStringChecker utils) {
        instance.utils = utils;
    }
}
