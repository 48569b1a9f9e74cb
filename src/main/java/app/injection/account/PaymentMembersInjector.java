/*
 * Stores the given RefreshablePresenter reference directly in the fragment's presenter field,
 * without any null check.
 */
package app.injection.account;

import app.mfa.items.RefreshablePresenter;


public final class PaymentMembersInjector {
  public static void injectDependency(BaseEnterZaldeLiaFragment author, RefreshablePresenter presenter) {
    author.presenter = presenter;
  }
}
