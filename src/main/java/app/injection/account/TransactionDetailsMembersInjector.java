/*
 * Stores the given DetailsPresenter reference directly in the fragment's presenter field, without
 * any null check.
 */
package app.injection.account;

import app.mfa.items.DetailsPresenter;


public final class TransactionDetailsMembersInjector {
  public static void injectDependency(BasePushNotificationFragment author, DetailsPresenter presenter) {
    author.presenter = presenter;
  }
}
