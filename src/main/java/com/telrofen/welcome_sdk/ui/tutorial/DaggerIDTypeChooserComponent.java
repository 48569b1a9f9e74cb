/*
 * Assembles the ID type chooser screen's dependencies. The builder collects the presenter module,
 * which carries the view, and the component that owns the repository. Build checks both, and
 * inject creates an IDTypeChooserPresenter and writes it into the activity's presenter field. The
 * component keeps no presenter, so a second inject call yields a fresh instance.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent;

import dagger.internal.Preconditions;

/**
 * The component that fills a {@link IDTypeChooserActivity}: its presenter over the repository of the SDK's
 * graph and the view that the screen's module hands in.
 */
public final class DaggerIDTypeChooserComponent implements IDTypeChooserComponent {
  private final IDTypeChooserPresenterModule module;

  private final IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

  private DaggerIDTypeChooserComponent(IDTypeChooserPresenterModule module,
      IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent) {
    this.module = module;
    this.incodeWelcomeRepositoryComponent = incodeWelcomeRepositoryComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  private IDTypeChooserPresenter presenter() {
    // The repository is requested on each call and must be non-null; otherwise checkNotNull throws
    // before the presenter exists.
    return IDTypeChooserPresenter_Factory.newInstance(
        Preconditions.checkNotNull(incodeWelcomeRepositoryComponent.getIncodeRepository()),
        IDTypeChooserPresenterModule_ProvideIDTypeChooserViewFactory.provideIDTypeChooserView(module));
  }

  @Override
  public void inject(IDTypeChooserActivity activity) {
    IDTypeChooserActivity_MembersInjector.injectMPresenter(activity, presenter());
  }

  public static final class Builder {
    private IDTypeChooserPresenterModule module;

    private IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

    private Builder() {
    }

    public Builder iDTypeChooserPresenterModule(IDTypeChooserPresenterModule module) {
      // Rejects null at once; build would otherwise report the module as unset.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder incodeWelcomeRepositoryComponent(
        IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent) {
      this.incodeWelcomeRepositoryComponent = Preconditions.checkNotNull(incodeWelcomeRepositoryComponent);
      return this;
    }

    public IDTypeChooserComponent build() {
      // Either missing piece makes build throw IllegalStateException naming that class.
      Preconditions.checkBuilderRequirement(module, IDTypeChooserPresenterModule.class);
      Preconditions.checkBuilderRequirement(incodeWelcomeRepositoryComponent, IncodeWelcomeRepositoryComponent.class);
      return new DaggerIDTypeChooserComponent(module, incodeWelcomeRepositoryComponent);
    }
  }
}
