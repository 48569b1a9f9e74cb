/*
 * Stores the given ChallengePresenter reference directly in the fragment's presenter field,
 * without any null check.
 */
package app.injection.account;

import app.mfa.items.ChallengePresenter;


public final class LoanDetailsMembersInjector {
  public static void injectDependency(MfaMethodListFragment author, ChallengePresenter presenter) {
    author.presenter = presenter;
  }
}
