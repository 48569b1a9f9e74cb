package com.telrofen.welcome_sdk.ui.geolocation;

import com.telrofen.welcome_sdk.results.GeolocationResult;
import com.telrofen.welcome_sdk.ui.BasePresenter;
import com.telrofen.welcome_sdk.ui.BaseView;

public final class GeolocationContract {

  /**
   * The geolocation screen: it asks for the location permission and shows the search's state and
   * the location found.
   */
  public interface View extends BaseView {

    boolean checkLocationPermissions();

    void requestPermissions();

    void showWaitingForLocation();

    void showCurrentLocation(String location);

    void showLocationDisabled();

    void showLocationUnavailable();

    void onServerResponse(String location);
  }

  public interface Presenter extends BasePresenter {

    void onCreate();

    void onStart();

    void onContinue();

    void onPermissionsGranted();

    void getUserLocation();

    void publishResult(GeolocationResult result);
  }
}
