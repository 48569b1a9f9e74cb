/*
 * Declares the application-wide dependencies that other code obtains through this injection
 * component. It is scoped with @Singleton, so each getter is expected to return a shared instance.
 * The Application, two Retrofit clients, two Room-style databases, face and barcode detectors, the
 * recognition manager and its observable, a download-progress bus and SharedPreferences all live
 * for the whole process.
 */
package com.telrofen.welcome_sdk.commons.components;

import android.app.Application;
import android.content.SharedPreferences;

import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeIdFaceDetector;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;
import com.telrofen.welcome_sdk.data.remote.ProgressState;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

import com.google.android.gms.vision.barcode.BarcodeDetector;

@Singleton
public interface BaseComponent {

    Application getApplication();

    @Named("securedRetrofit")
    Retrofit getRetrofitApi();

    @Named("unsecuredRetrofit")
    Retrofit getRetrofitApiUnsecure();

    DelayedOnboardingDatabase getDelayedOnboardingDatabase();

    WelcomeDatabase getDatabase();

    BarcodeDetector getBarcodeDetector();

    RecogManager getRecogManager();

    IncodeIdFaceDetector getIdFaceDetector();

    IncodeSelfieFaceDetector getSelfieFaceDetector();

    Observable<RecogManager> getObservableRecogManager();

    /**
     * A PublishSubject sends subscribers only the progress states emitted after they subscribe, so
     * earlier states are not replayed.
     */
    PublishSubject<ProgressState> getDownloadProgressBus();

    SharedPreferences getSharedPreferences();

}
