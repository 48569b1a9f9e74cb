package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.data.remote.ProgressState;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Inject;

/**
 * The presenter shared by the document and ID capture screens: it holds the repository, the bus of
 * the recognition models' download progress, the recognition kit once it is ready, and the screen.
 */
public class BaseValidationPresenter implements BaseValidationContract.Presenter {

    protected final IncodeWelcomeRepository repository;
    protected final PublishSubject<ProgressState> downloadProgressBus;
    protected final Observable<IdCaptureKitAndroid> idCaptureKitAndroidObservable;
    protected final BaseValidationContract.View view;

    @Inject
    public BaseValidationPresenter(IncodeWelcomeRepository repository,
                                   PublishSubject<ProgressState> downloadProgressBus,
                                   Observable<IdCaptureKitAndroid> idCaptureKitAndroidObservable,
                                   BaseValidationContract.View view) {
        this.repository = repository;
        this.downloadProgressBus = downloadProgressBus;
        this.idCaptureKitAndroidObservable = idCaptureKitAndroidObservable;
        this.view = view;
    }

    @Override
    public void onDestroy() {
    }
}
