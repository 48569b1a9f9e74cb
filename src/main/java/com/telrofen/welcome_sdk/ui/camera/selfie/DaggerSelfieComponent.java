/*
 * Assembles the selfie screen's dependencies. The builder takes the presenter module and the
 * repository graph, and build() checks that both were given. It then reads the recognition manager
 * from the IncodeWelcome singleton at that moment, so the SDK must already be set up. Each inject
 * call makes a new video streaming manager and a new presenter, whose face detector is built over
 * the same recognition manager the presenter receives.
 */
package com.telrofen.welcome_sdk.ui.camera.selfie;

import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;
import com.telrofen.welcome_sdk.ui.camera.CameraActivity_MembersInjector;
import com.telrofen.welcome_sdk.ui.camera.videostreaming.VideoStreamingManager;

import dagger.internal.Preconditions;

/**
 * The component that fills a {@link SelfieActivity}: its presenter over the repository of the SDK's
 * graph, the recognition kits of the SDK's base graph (through {@link IncodeWelcome}, as the
 * screen's builder hands in the repository graph only) and the view that the screen's module hands
 * in, and the session's video streaming manager.
 */
public final class DaggerSelfieComponent implements SelfieComponent {
  private final SelfiePresenterModule module;

  private final IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

  private final RecogManager recogManager;

  private DaggerSelfieComponent(SelfiePresenterModule module,
      IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent, RecogManager recogManager) {
    this.module = module;
    this.incodeWelcomeRepositoryComponent = incodeWelcomeRepositoryComponent;
    this.recogManager = recogManager;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Called once per inject, so a presenter is never shared between two injected activities.
   */
  private SelfiePresenter presenter() {
    // Fails with a NullPointerException if the repository graph returns no repository.
    return SelfiePresenter_Factory.newInstance(
        Preconditions.checkNotNull(incodeWelcomeRepositoryComponent.getIncodeRepository()),
        new IncodeSelfieFaceDetector(recogManager),
        recogManager,
        SelfiePresenterModule_ProvideSelfieViewFactory.provideSelfieView(module));
  }

  @Override
  public void inject(SelfieActivity activity) {
    // The video streaming manager is set through CameraActivity's member injector, the presenter
    // through SelfieActivity's.
    CameraActivity_MembersInjector.injectVideoStreamingManager(activity, new VideoStreamingManager());
    SelfieActivity_MembersInjector.injectMSelfiePresenter(activity, presenter());
  }

  public static final class Builder {
    private SelfiePresenterModule module;

    private IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

    private Builder() {
    }

    public Builder selfiePresenterModule(SelfiePresenterModule module) {
      // A null argument fails here at once with a NullPointerException; a part never set fails
      // later, in build().
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder incodeWelcomeRepositoryComponent(
        IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent) {
      this.incodeWelcomeRepositoryComponent = Preconditions.checkNotNull(incodeWelcomeRepositoryComponent);
      return this;
    }

    public SelfieComponent build() {
      // checkBuilderRequirement throws an IllegalStateException naming the class of the missing
      // part.
      Preconditions.checkBuilderRequirement(module, SelfiePresenterModule.class);
      Preconditions.checkBuilderRequirement(incodeWelcomeRepositoryComponent, IncodeWelcomeRepositoryComponent.class);
      return new DaggerSelfieComponent(module, incodeWelcomeRepositoryComponent,
          IncodeWelcome.getInstance().getBaseComponent().getRecogManager());
    }
  }
}
