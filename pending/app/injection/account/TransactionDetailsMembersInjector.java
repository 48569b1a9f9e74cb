package app.injection.account;

import app.mfa.items.DetailsPresenter;

import pq.b_2;

public final class TransactionDetailsMembersInjector implements b_2<BasePushNotificationFragment> {
  /**
   * Stores the DetailsPresenter in the fragment's presenter field, with no null check.
   */
  public static void injectDependency(BasePushNotificationFragment author, DetailsPresenter presenter) {
    author.presenter = presenter;
  }
}
