/*
 * A static call writes the given ContextStringChecker straight into the activity's utils field.
 */
package app.injection.mfa2;

import au.com.valrevan.authenticator.notification.view.activity.AuthenticatorMfaActivity;
import au.com.valrevan.utils.ContextStringChecker;

/** The members injector of AuthenticatorMfaActivity's own field. */
public final class AuthenticatorMfaMembersInjector {
    public static void injectUtils(AuthenticatorMfaActivity instance, ContextStringChecker utils) {
        instance.utils = utils;
    }
}
