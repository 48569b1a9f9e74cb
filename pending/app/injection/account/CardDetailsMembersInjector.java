package app.injection.account;

import app.mfa.items.MfaBasePresenter;

import pq.b_2;

public final class CardDetailsMembersInjector implements b_2<BaseSoftLockFragment> {
  /**
   * Stores the MfaBasePresenter in the fragment's presenter field, unchecked.
   */
  public static void injectDependency(BaseSoftLockFragment author, MfaBasePresenter presenter) {
    author.presenter = presenter;
  }
}
