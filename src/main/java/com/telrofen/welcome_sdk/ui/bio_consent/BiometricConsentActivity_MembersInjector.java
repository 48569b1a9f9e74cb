/*
 * Injects a BiometricConsentPresenter from a provider into an activity's presenter field. Each
 * method also rewrites the two static counters and throws NullPointerException on certain
 * parities. Starting from sequence 1 and lastSequence 0, each update adds an odd constant to the
 * other counter, so sequence stays odd, lastSequence stays even, and no throw is reached.
 */
package com.telrofen.welcome_sdk.ui.bio_consent;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class BiometricConsentActivity_MembersInjector implements MembersInjector<BiometricConsentActivity> {
  // Call counters; some parities abort with throw null.
  private static int sequence = 1;

  private static int lastSequence = 0;
  private final Provider<BiometricConsentPresenter> presenterProvider;

  public BiometricConsentActivity_MembersInjector(
      Provider<BiometricConsentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BiometricConsentActivity> create(
      Provider<BiometricConsentPresenter> presenterProvider) {
    BiometricConsentActivity_MembersInjector membersInjector_ = new BiometricConsentActivity_MembersInjector(presenterProvider);
    // Example: 0 + 53 gives 53, which is odd, so the new injector is returned.
    sequence = ((lastSequence + 53) % 128);
    if (sequence % 2 == 0) {
      throw null;
    }
    return membersInjector_;
  }

  public static void injectPresenter(BiometricConsentActivity instance,
      BiometricConsentPresenter presenter) {
    lastSequence = ((sequence + 71) % 128);
    instance.presenter = presenter;
    // With sequence at 53 this gives 174 mod 128 = 46, which is even, so the assignment completes
    // without throwing.
    lastSequence = ((sequence + 121) % 128);
    if (lastSequence % 2 != 0) {
      throw null;
    }
  }

  public void injectMembers(BiometricConsentActivity instance) {
    lastSequence = ((sequence + 7) % 128);
    if (lastSequence % 2 != 0) {
      injectPresenter(instance, presenterProvider.get());
      throw null;
    }
    injectPresenter(instance, presenterProvider.get());
  }
}
