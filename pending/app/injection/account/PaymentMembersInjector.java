package app.injection.account;

import app.mfa.items.RefreshablePresenter;

import pq.b_2;

public final class PaymentMembersInjector implements b_2<BaseEnterZaldeLiaFragment> {
  /**
   * Stores the RefreshablePresenter in the fragment's presenter field, unchecked.
   */
  public static void injectDependency(BaseEnterZaldeLiaFragment author, RefreshablePresenter presenter) {
    author.presenter = presenter;
  }
}
