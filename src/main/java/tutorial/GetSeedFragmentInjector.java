package tutorial;

import app.tutorial.AccountSelectionPresenter;
import au.com.valrevan.authenticator.twofa.view.fragment.GetSeedFragment;

/** The members injector of {@link GetSeedFragment}'s presenter, as TutorialFragmentComponent calls it. */
public final class GetSeedFragmentInjector {
  private GetSeedFragmentInjector() {}

  public static void injectPresenter(GetSeedFragment instance, AccountSelectionPresenter presenter) {
    instance.presenter = presenter;
  }
}
