/*
 * Builds an injector for the closable full-screen error activity. The builder holds an
 * AppComponent and build checks that it was set. inject hands the activity and that component to
 * ActivityInjector.injectAll, which does all the filling; this class sets no fields of its own.
 */
package app.di3;

import app.di5.AppComponent;
import app.view.ActivityInjector;
import au.com.valrevan.authenticator.dashboard.view.activity.ClosableFullScreenErrorActivity;
import dagger.internal.Preconditions;

/**
 * The locked-logins error screen's graph, in the form Dagger generates: it fills the base
 * activity's fields from the app graph.
 */
public final class ClosableComponentBuilder {
  private ClosableComponentBuilder() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument throws NullPointerException at once, not at build time.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ClosableComponent build() {
      // Throws IllegalStateException if appComponent was never set.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ClosableComponent(appComponent);
    }
  }

  public static final class ClosableComponent {
    private final AppComponent appComponent;

    private ClosableComponent(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    public void inject(ClosableFullScreenErrorActivity activity) {
      ActivityInjector.injectAll(activity, appComponent);
    }
  }
}
