package app.di.analytics;

import app.changepin.ui.HelpSupportFragment;
import app.di5.AppComponent;
import app.factory.ProviderFactory;
import au.com.valrevan.utils.ActivityViewModelFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * The help and support screen's graph (ResultCallback), in the form Dagger generates: the view
 * model comes from ProviderFactory over the app graph's analytics, main scheduler and support
 * numbers, made once on first use.
 */
public final class DaggerHelpSupportComponent {
  private DaggerHelpSupportComponent() {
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

    public ResultCallback build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new HelpSupportComponentImpl(appComponent);
    }
  }

  private static final class HelpSupportComponentImpl implements ResultCallback {
    private final AppComponent appComponent;

    private HelpSupportComponentImpl(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public void onResult(HelpSupportFragment fragment) {
      fragment.setViewModelFactory(new ActivityViewModelFactory<>(DoubleCheck.lazy(ProviderFactory.create(
          appComponent::getAnalytics, appComponent::getMainScheduler, appComponent::getLocationRepository))));
    }
  }
}
