/*
 * This component injects the two welcome activities. Both take the same path:
 * ActivityInjector.injectAll fills every base-activity field from the app graph that the builder
 * requires.
 */
package app.welcome.di;

import app.di5.AppComponent;
import app.view.ActivityInjector;
import au.com.valrevan.authenticator.welcome.view.activity.WelcomeActivity;
import au.com.valrevan.authenticator.welcome.view.activity.WelcomeFullscreenVideoActivity;
import dagger.internal.Preconditions;

/**
 * The component of the two welcome screens: their base-activity fields, from the app graph.
 */
public final class WelcomeComponent implements WelcomeInjector {

    private final AppComponent appComponent;

    private WelcomeComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(WelcomeActivity target) {
        // The activities have no presenter of their own here, so injectAll is the whole injection.
        ActivityInjector.injectAll(target, appComponent);
    }

    @Override
    public void inject(WelcomeFullscreenVideoActivity target) {
        ActivityInjector.injectAll(target, appComponent);
    }

    public static final class Builder {
        private AppComponent appComponent;

        private Builder() {}

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * build throws when appComponent was never set; the setter rejects null at once.
         */
        public WelcomeInjector build() {
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new WelcomeComponent(appComponent);
        }
    }
}
