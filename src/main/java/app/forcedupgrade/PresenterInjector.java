package app.forcedupgrade;

import app.welcome.WelcomePresenter;
import au.com.valrevan.authenticator.splash.view.activity.SplashActivity;

/** The members injector of {@link SplashActivity}'s own field: the start's presenter. */
public final class PresenterInjector {

    private PresenterInjector() {}

    public static void injectPresenter(SplashActivity instance, WelcomePresenter presenter) {
        instance.presenter = presenter;
    }
}
