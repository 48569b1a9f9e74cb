/*
 * Sets a camera screen's video streaming manager from a provider.
 */
package com.telrofen.welcome_sdk.ui.camera;

import com.telrofen.welcome_sdk.ui.camera.videostreaming.VideoStreamingManager;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Fills a camera screen's video streaming manager from the provider on every injectMembers call.
 */
public final class CameraActivity_MembersInjector implements MembersInjector<CameraActivity> {
  /**
   * How many instances this provider hands out depends on its scope.
   */
  private final Provider<VideoStreamingManager> videoStreamingManagerProvider;

  public CameraActivity_MembersInjector(Provider<VideoStreamingManager> videoStreamingManagerProvider) {
    this.videoStreamingManagerProvider = videoStreamingManagerProvider;
  }

  public static MembersInjector<CameraActivity> create(Provider<VideoStreamingManager> videoStreamingManagerProvider) {
    return new CameraActivity_MembersInjector(videoStreamingManagerProvider);
  }

  /**
   * Writes the protected field directly, so it can also be called without a provider.
   */
  public static void injectVideoStreamingManager(CameraActivity instance, VideoStreamingManager videoStreamingManager) {
    instance.videoStreamingManager = videoStreamingManager;
  }

  @Override
  public void injectMembers(CameraActivity instance) {
    // The provider is asked again on each call, not cached here.
    injectVideoStreamingManager(instance, videoStreamingManagerProvider.get());
  }
}
