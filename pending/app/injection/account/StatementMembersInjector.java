package app.injection.account;

import app.mfa.items.ActionPresenter;

import pq.b_2;

public final class StatementMembersInjector implements b_2<MfaChallengeQuestionFragment> {
  /**
   * Stores the ActionPresenter as given, replacing any earlier presenter.
   */
  public static void injectDependency(MfaChallengeQuestionFragment author, ActionPresenter presenter) {
    author.presenter = presenter;
  }
}
