package twofa.flow;

import app.twofa2.QuestionPresenterBase;
import io.reactivex.Scheduler;
import dagger.internal.Preconditions;

/** Provides a question step's presenter from its {@link QuestionFlowFactory}, as ConfirmFragmentComponent calls it. */
public final class QuestionPresenterFactory {
  private QuestionPresenterFactory() {}

  public static QuestionPresenterBase create(QuestionFlowFactory module, Scheduler scheduler) {
    return Preconditions.checkNotNullFromProvides(module.createQuestionFlow(scheduler));
  }
}
