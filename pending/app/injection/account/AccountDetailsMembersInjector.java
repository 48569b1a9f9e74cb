package app.injection.account;

import app.mfa.items.DetailsPresenter;

import pq.b_2;

public final class AccountDetailsMembersInjector implements b_2<PushNotificationChallengeFragment> {
  /**
   * Stores the DetailsPresenter in the fragment's presenter field, with no null check.
   */
  public static void injectDependency(PushNotificationChallengeFragment author, DetailsPresenter presenter) {
    author.presenter = presenter;
  }
}
