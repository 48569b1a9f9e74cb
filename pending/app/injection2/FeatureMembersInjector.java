package app.injection2;

import app.auth3.AuthService;

import app.mock.RequestSelectorManager;

import pq.b_2;

public final class FeatureMembersInjector implements b_2<AuthenticatorDebugFragment> {
  public static void injectNavigator(AuthenticatorDebugFragment instance, RequestSelectorManager navigator) {
    instance.requestSelector = navigator;
  }

  public static void injectSession(AuthenticatorDebugFragment instance, AuthService session) {
    instance.userRepository = session;
  }
}
