/*
 * Builds the signature form screen's object graph by hand. The builder takes the presenter module
 * and the repository component, and build refuses to finish unless both were given. Inject then
 * makes a presenter and places it on the activity. The component stores no presenter, so each
 * inject call constructs a new one from the current repository and the module's view.
 */
package com.telrofen.welcome_sdk.ui.signature_form.base;

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent;

import dagger.internal.Preconditions;

/**
 * The component that fills the {@link BaseSignatureFormActivity}: its presenter over the repository of the SDK's graph and
 * the view that the screen's module hands in.
 */
public final class DaggerBaseSignatureFormComponent implements BaseSignatureFormComponent {
  private final BaseSignatureFormPresenterModule module;

  /**
   * Read on every presenter() call; a null repository from it makes checkNotNull throw instead of
   * reaching the presenter.
   */
  private final IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

  private DaggerBaseSignatureFormComponent(BaseSignatureFormPresenterModule module,
      IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent) {
    this.module = module;
    this.incodeWelcomeRepositoryComponent = incodeWelcomeRepositoryComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  private BaseSignatureFormPresenter presenter() {
    return BaseSignatureFormPresenter_Factory.newInstance(
        Preconditions.checkNotNull(incodeWelcomeRepositoryComponent.getIncodeRepository()),
        BaseSignatureFormPresenterModule_ProvideSignatureFormViewFactory.provideSignatureFormView(module));
  }

  @Override
  public void inject(BaseSignatureFormActivity activity) {
    BaseSignatureFormActivity_MembersInjector.injectMBaseSignatureFormPresenter(activity, presenter());
  }

  public static final class Builder {
    private BaseSignatureFormPresenterModule module;

    private IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

    private Builder() {
    }

    public Builder baseSignatureFormPresenterModule(BaseSignatureFormPresenterModule module) {
      // A null module throws here at once, so build only ever sees an unset field, never an
      // explicit null.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder incodeWelcomeRepositoryComponent(
        IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent) {
      this.incodeWelcomeRepositoryComponent = Preconditions.checkNotNull(incodeWelcomeRepositoryComponent);
      return this;
    }

    public BaseSignatureFormComponent build() {
      // An unset requirement throws IllegalStateException naming the missing class, so the two
      // setters may be called in either order but both are required.
      Preconditions.checkBuilderRequirement(module, BaseSignatureFormPresenterModule.class);
      Preconditions.checkBuilderRequirement(incodeWelcomeRepositoryComponent, IncodeWelcomeRepositoryComponent.class);
      return new DaggerBaseSignatureFormComponent(module, incodeWelcomeRepositoryComponent);
    }
  }
}
