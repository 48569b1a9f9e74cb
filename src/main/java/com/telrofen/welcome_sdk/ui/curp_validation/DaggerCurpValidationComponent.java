/*
 * Builds a CurpValidationPresenter over the view from a CurpValidationModule, which must be set on
 * the Builder, and on inject() sets it into an activity's presenter field.
 */
package com.telrofen.welcome_sdk.ui.curp_validation;

import dagger.internal.Preconditions;

/**
 * The component that fills a {@link CurpValidationActivity}: its presenter over the view that the screen's
 * module hands in.
 */
public final class DaggerCurpValidationComponent implements CurpValidationComponent {
  private final CurpValidationModule module;

  private DaggerCurpValidationComponent(CurpValidationModule module) {
    this.module = module;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(CurpValidationActivity activity) {
    // Each inject makes a new presenter; the activity calls it once, in safeOnCreate.
    CurpValidationActivity_MembersInjector.injectPresenter(activity,
        CurpValidationPresenter_Factory.newInstance(
            CurpValidationModule_ProvideCurpValidationViewFactory.provideCurpValidationView(module)));
  }

  public static final class Builder {
    private CurpValidationModule module;

    private Builder() {
    }

    public Builder curpValidationModule(CurpValidationModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public CurpValidationComponent build() {
      // A module that was never set fails here with an IllegalStateException; a null one already
      // fails in curpValidationModule().
      Preconditions.checkBuilderRequirement(module, CurpValidationModule.class);
      return new DaggerCurpValidationComponent(module);
    }
  }
}
