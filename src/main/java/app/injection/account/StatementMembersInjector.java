/*
 * Stores the given ActionPresenter reference directly in the fragment's presenter field, without
 * any null check.
 */
package app.injection.account;

import app.mfa.items.ActionPresenter;


public final class StatementMembersInjector {
  public static void injectDependency(MfaChallengeQuestionFragment author, ActionPresenter presenter) {
    author.presenter = presenter;
  }
}
