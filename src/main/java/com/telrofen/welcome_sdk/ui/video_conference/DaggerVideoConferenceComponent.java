package com.telrofen.welcome_sdk.ui.video_conference;

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent;

import dagger.internal.Preconditions;

/**
 * The component that fills a {@link VideoConferenceActivity}: its presenter over the repository of the
 * SDK's graph and the view that the screen's module hands in.
 */
public final class DaggerVideoConferenceComponent implements VideoConferenceComponent {
  private final VideoConferencePresenterModule module;

  private final IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

  private DaggerVideoConferenceComponent(VideoConferencePresenterModule module,
      IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent) {
    this.module = module;
    this.incodeWelcomeRepositoryComponent = incodeWelcomeRepositoryComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  private VideoConferencePresenter presenter() {
    return VideoConferencePresenter_Factory.newInstance(
        Preconditions.checkNotNull(incodeWelcomeRepositoryComponent.getIncodeRepository()),
        VideoConferencePresenterModule_ProvideVideoConferenceViewFactory.provideVideoConferenceView(module));
  }

  @Override
  public void inject(VideoConferenceActivity activity) {
    activity.setPresenter(presenter());
  }

  public static final class Builder {
    private VideoConferencePresenterModule module;

    private IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

    private Builder() {
    }

    public Builder videoConferencePresenterModule(VideoConferencePresenterModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder incodeWelcomeRepositoryComponent(
        IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent) {
      this.incodeWelcomeRepositoryComponent = Preconditions.checkNotNull(incodeWelcomeRepositoryComponent);
      return this;
    }

    public VideoConferenceComponent build() {
      Preconditions.checkBuilderRequirement(module, VideoConferencePresenterModule.class);
      Preconditions.checkBuilderRequirement(incodeWelcomeRepositoryComponent, IncodeWelcomeRepositoryComponent.class);
      return new DaggerVideoConferenceComponent(module, incodeWelcomeRepositoryComponent);
    }
  }
}
