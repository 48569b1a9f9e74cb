package tutorial;

import app.tutorial.AuthTutorialPresenter;
import au.com.valrevan.authenticator.twofa.view.fragment.AuthTutorialFragment;

/** The members injector of {@link AuthTutorialFragment}'s presenter, as FragmentComponent calls it. */
public final class AuthTutorialFragmentInjector {
  private AuthTutorialFragmentInjector() {}

  public static void injectPresenter(AuthTutorialFragment instance, AuthTutorialPresenter presenter) {
    instance.presenter = presenter;
  }
}
