/*
 * Static calls write a RequestSelectorManager and an AuthService straight into the fragment's
 * mRequestSelector and userRepository fields.
 */
package app.injection2;

import app.auth3.AuthService;

import app.mock.RequestSelectorManager;


public final class FeatureMembersInjector {
  public static void injectNavigator(AuthenticatorDebugFragment instance, RequestSelectorManager navigator) {
    instance.mRequestSelector = navigator;
  }

  public static void injectSession(AuthenticatorDebugFragment instance, AuthService session) {
    instance.userRepository = session;
  }
}
