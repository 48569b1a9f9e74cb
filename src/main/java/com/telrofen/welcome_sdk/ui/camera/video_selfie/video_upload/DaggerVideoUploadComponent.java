/*
 * Builds a VideoUploadPresenter for a VideoUploadFragment from two inputs set on its Builder: the
 * presenter module, which supplies the fragment as the view, and the SDK's repository component.
 * build() refuses to run until both are set. inject() then makes a presenter and sets it into the
 * fragment's mPresenter field.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_upload;

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent;

import dagger.internal.Preconditions;

/**
 * The component that fills a {@link VideoUploadFragment}: its presenter over the repository of the SDK's
 * graph and the view that the fragment's module hands in.
 */
public final class DaggerVideoUploadComponent implements VideoUploadComponent {
  private final VideoUploadPresenterModule module;

  private final IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

  private DaggerVideoUploadComponent(VideoUploadPresenterModule module,
      IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent) {
    this.module = module;
    this.incodeWelcomeRepositoryComponent = incodeWelcomeRepositoryComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call makes a new presenter. If the component returns a null repository, the call stops
   * with a NullPointerException instead of passing null on.
   */
  private VideoUploadPresenter presenter() {
    return VideoUploadPresenter_Factory.newInstance(
        Preconditions.checkNotNull(incodeWelcomeRepositoryComponent.getIncodeRepository()),
        VideoUploadPresenterModule_ProvideVideoUploadViewFactory.provideVideoUploadView(module));
  }

  @Override
  public void inject(VideoUploadFragment fragment) {
    // The fragment calls this once, in onCreate, so each fragment gets its own presenter.
    VideoUploadFragment_MembersInjector.injectMPresenter(fragment, presenter());
  }

  public static final class Builder {
    private VideoUploadPresenterModule module;

    private IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

    private Builder() {
    }

    public Builder videoUploadPresenterModule(VideoUploadPresenterModule module) {
      // A null module is refused here at once with a NullPointerException, so the fault shows at
      // the call that passed it.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder incodeWelcomeRepositoryComponent(
        IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent) {
      this.incodeWelcomeRepositoryComponent = Preconditions.checkNotNull(incodeWelcomeRepositoryComponent);
      return this;
    }

    public VideoUploadComponent build() {
      // An input that was never set fails here with an IllegalStateException that names its class.
      Preconditions.checkBuilderRequirement(module, VideoUploadPresenterModule.class);
      Preconditions.checkBuilderRequirement(incodeWelcomeRepositoryComponent, IncodeWelcomeRepositoryComponent.class);
      return new DaggerVideoUploadComponent(module, incodeWelcomeRepositoryComponent);
    }
  }
}
