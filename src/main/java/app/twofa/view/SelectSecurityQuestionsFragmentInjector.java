package app.twofa.view;

import app.twofa2.QuestionPresenterBase;

/** The members injector of {@link RegisterSecurityQuestionsFragment}'s presenter, as ConfirmFragmentComponent calls it. */
public final class SelectSecurityQuestionsFragmentInjector {
  private SelectSecurityQuestionsFragmentInjector() {}

  public static void injectPresenter(RegisterSecurityQuestionsFragment instance, QuestionPresenterBase presenter) {
    instance.mRegisterSecurityQuestionsPresenter = presenter;
  }
}
