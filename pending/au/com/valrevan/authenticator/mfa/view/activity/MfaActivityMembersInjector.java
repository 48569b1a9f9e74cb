package au.com.valrevan.authenticator.mfa.view.activity;

import inject.MembersInjector;

import time.TimeSource;

import logging.MfaLogger;

/**
 * Static setters assign each dependency straight to the activity's field, without null checks.
 */
public final class MfaActivityMembersInjector implements  MembersInjector<MfaCountdownActivity> {

    public static void injectPresenter(MfaCountdownActivity instance, TimeSource timeSource) {
        instance.kronosRepository = timeSource;
    }

    public static void injectViewModelFactory(MfaCountdownActivity instance, MfaLogger schedulers) {
        instance.schedulers = schedulers;
    }
}
