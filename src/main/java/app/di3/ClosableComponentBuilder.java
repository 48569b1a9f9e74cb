package app.di3;

import app.di5.AppComponent;
import au.com.valrevan.authenticator.dashboard.view.activity.ClosableFullScreenErrorActivity;
import dagger.internal.Preconditions;

/**
 * The locked-logins error screen's graph, in the form Dagger generates: the screen takes nothing
 * from the app graph, so injecting it sets nothing.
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
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ClosableComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ClosableComponent();
    }
  }

  public static final class ClosableComponent {
    private ClosableComponent() {
    }

    public void inject(ClosableFullScreenErrorActivity activity) {
    }
  }
}
