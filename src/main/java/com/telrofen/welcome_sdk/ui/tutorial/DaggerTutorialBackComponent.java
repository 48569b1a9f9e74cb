/*
 * Wires the back-ID tutorial screen. The builder takes the shared tutorial presenter module and
 * the repository component, and build demands both. Inject constructs a TutorialBackPresenter and
 * assigns it to the activity. The same TutorialPresenterModule type also feeds the front and
 * passport components, so only the component chosen decides which presenter class the screen gets.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent;

import dagger.internal.Preconditions;

/**
 * The component that fills a {@link TutorialBackActivity}: its presenter over the repository of the SDK's
 * graph and the view that the screen's module hands in.
 */
public final class DaggerTutorialBackComponent implements TutorialBackComponent {
  private final TutorialPresenterModule module;

  private final IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

  private DaggerTutorialBackComponent(TutorialPresenterModule module,
      IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent) {
    this.module = module;
    this.incodeWelcomeRepositoryComponent = incodeWelcomeRepositoryComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  private TutorialBackPresenter presenter() {
    // A new presenter per call; a null repository from the component fails in checkNotNull here.
    return TutorialBackPresenter_Factory.newInstance(
        Preconditions.checkNotNull(incodeWelcomeRepositoryComponent.getIncodeRepository()),
        TutorialPresenterModule_ProvideTutorialPresenterViewFactory.provideTutorialPresenterView(module));
  }

  @Override
  public void inject(TutorialBackActivity activity) {
    // Runs from the activity's inflateAndInject, which the base class calls before sending its
    // tutorial-shown event.
    TutorialBackActivity_MembersInjector.injectMPresenter(activity, presenter());
  }

  public static final class Builder {
    private TutorialPresenterModule module;

    private IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

    private Builder() {
    }

    public Builder tutorialPresenterModule(TutorialPresenterModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder incodeWelcomeRepositoryComponent(
        IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent) {
      this.incodeWelcomeRepositoryComponent = Preconditions.checkNotNull(incodeWelcomeRepositoryComponent);
      return this;
    }

    public TutorialBackComponent build() {
      // Throws IllegalStateException naming whichever requirement was never set.
      Preconditions.checkBuilderRequirement(module, TutorialPresenterModule.class);
      Preconditions.checkBuilderRequirement(incodeWelcomeRepositoryComponent, IncodeWelcomeRepositoryComponent.class);
      return new DaggerTutorialBackComponent(module, incodeWelcomeRepositoryComponent);
    }
  }
}
