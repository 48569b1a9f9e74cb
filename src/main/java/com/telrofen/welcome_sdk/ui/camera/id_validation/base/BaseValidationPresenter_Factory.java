/*
 * Builds BaseValidationPresenter instances for Dagger from four providers: the repository, a
 * PublishSubject bus of download progress states, an observable of the capture kit, and the view.
 * get pulls one value from each provider on every call and passes them, in constructor order, to
 * newInstance, the single place the presenter constructor is invoked. The constructor and create
 * only store the providers; nothing is resolved until get runs.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.data.remote.ProgressState;

import io.reactivex.Observable;

import javax.inject.Provider;

import dagger.internal.Factory;

import io.reactivex.subjects.PublishSubject;

public final class BaseValidationPresenter_Factory implements Factory<BaseValidationPresenter> {
  private final Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider;

  private final Provider<PublishSubject<ProgressState>> downloadProgressBusProvider;

  private final Provider<Observable<IdCaptureKitAndroid>> idCaptureKitAndroidObservableProvider;

  private final Provider<BaseValidationContract.View> viewProvider;

  public BaseValidationPresenter_Factory(
      Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider,
      Provider<PublishSubject<ProgressState>> downloadProgressBusProvider,
      Provider<Observable<IdCaptureKitAndroid>> idCaptureKitAndroidObservableProvider,
      Provider<BaseValidationContract.View> viewProvider) {
    this.incodeWelcomeRepositoryProvider = incodeWelcomeRepositoryProvider;
    this.downloadProgressBusProvider = downloadProgressBusProvider;
    this.idCaptureKitAndroidObservableProvider = idCaptureKitAndroidObservableProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public BaseValidationPresenter get() {
    // Each provider is queried anew on every call, so whether presenters share the bus, repository
    // or view depends on how those providers are scoped, not on this factory.
    return newInstance(
        incodeWelcomeRepositoryProvider.get(),
        downloadProgressBusProvider.get(),
        idCaptureKitAndroidObservableProvider.get(),
        viewProvider.get());
  }

  public static BaseValidationPresenter_Factory create(
      Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider,
      Provider<PublishSubject<ProgressState>> downloadProgressBusProvider,
      Provider<Observable<IdCaptureKitAndroid>> idCaptureKitAndroidObservableProvider,
      Provider<BaseValidationContract.View> viewProvider) {
    return new BaseValidationPresenter_Factory(
        incodeWelcomeRepositoryProvider,
        downloadProgressBusProvider,
        idCaptureKitAndroidObservableProvider,
        viewProvider);
  }

  /**
   * Static entry taking already-resolved values, so a presenter can be built without providers; no
   * null checks are made here, and values pass straight to the constructor.
   */
  public static BaseValidationPresenter newInstance(
      IncodeWelcomeRepository incodeWelcomeRepository,
      PublishSubject<ProgressState> downloadProgressBus,
      Observable<IdCaptureKitAndroid> idCaptureKitAndroidObservable,
      BaseValidationContract.View view) {
    return new BaseValidationPresenter(
        incodeWelcomeRepository, downloadProgressBus, idCaptureKitAndroidObservable, view);
  }
}
