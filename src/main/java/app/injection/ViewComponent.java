/*
 * Builds an injector that sets one member, the Lottie helper, on a ComponentInjectFragment, taking
 * it from an AppComponent. The builder requires that parent, and the helper is read from it on
 * each injection, so nothing is cached.
 */
package app.injection;

import dagger.internal.Preconditions;
import app.di5.AppComponent;
import app.biometric.ui.BiometricFragmentMembersInjector;
import app.injector.ComponentInjectFragment;

public final class ViewComponent {
  public static Builder builder() {
    return new ViewComponent.Builder();
  }

  public static final class Builder {
    private AppComponent parentComponent;

    private Builder() {
    }

    public ViewComponent.Builder setParentComponent(AppComponent parentComponent) {
      this.parentComponent = Preconditions.checkNotNull(parentComponent);
      return this;
    }

    /**
     * Throws IllegalStateException when no parent was set.
     */
    public LoginFlowInjector build() {
      Preconditions.checkBuilderRequirement(parentComponent, AppComponent.class);
      return new ViewComponent.ViewComponentImpl(parentComponent);
    }
  }

  private static final class ViewComponentImpl implements LoginFlowInjector {
    private final ViewComponent.ViewComponentImpl self = this;

    private final AppComponent parentComponent;

    private ViewComponentImpl(AppComponent parentComponentParam) {
      this.parentComponent = parentComponentParam;

    }

    @Override
    public void inject(ComponentInjectFragment componentInjectFragment) {
      injectComponentInjectFragment(componentInjectFragment);
    }

    private ComponentInjectFragment injectComponentInjectFragment(
        ComponentInjectFragment instance) {
      // A null helper from the parent throws a NullPointerException before anything is set on the
      // fragment.
      BiometricFragmentMembersInjector.injectLottieHelper(instance, Preconditions.checkNotNull(parentComponent.getLottieHelper()));
      return instance;
    }
  }
}
