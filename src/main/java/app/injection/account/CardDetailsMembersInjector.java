/*
 * Stores the given MfaBasePresenter reference directly in the fragment's presenter field, without
 * any null check.
 */
package app.injection.account;

import app.mfa.items.MfaBasePresenter;


public final class CardDetailsMembersInjector {
  public static void injectDependency(BaseSoftLockFragment author, MfaBasePresenter presenter) {
    author.presenter = presenter;
  }
}
