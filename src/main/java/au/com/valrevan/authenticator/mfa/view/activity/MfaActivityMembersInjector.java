/*
 * injectPresenter sets kronosRepository to a TimeSource, and injectViewModelFactory sets
 * schedulers to an MfaLogger, each by direct field assignment.
 */
package au.com.valrevan.authenticator.mfa.view.activity;

import time.TimeSource;

import logging.MfaLogger;

public final class MfaActivityMembersInjector {

    public static void injectPresenter(MfaCountdownActivity instance, TimeSource timeSource) {
        instance.kronosRepository = timeSource;
    }

    public static void injectViewModelFactory(MfaCountdownActivity instance, MfaLogger schedulers) {
        instance.schedulers = schedulers;
    }
}
