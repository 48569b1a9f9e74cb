package app.injection.account;

import app.mfa.items.ChallengePresenter;

import pq.b_2;

public final class LoanDetailsMembersInjector implements b_2<MfaMethodListFragment> {
  /**
   * Stores the ChallengePresenter in the fragment's presenter field, unchecked.
   */
  public static void injectDependency(MfaMethodListFragment author, ChallengePresenter presenter) {
    author.presenter = presenter;
  }
}
