/*
 * Drives the geolocation screen. On creation it looks up a location fetcher from the SDK's
 * repository component and subscribes to the on-device geolocation result bus. On start it asks
 * the manager to fetch a location once permissions are granted. Each event on the bus updates
 * fetchingState and the view; a RESULT event builds the GeolocationResult, saves and shows the
 * place name, and uploads the coordinates unless the SDK is in capture-only mode. onContinue reads
 * fetchingState to choose between requesting permissions, fetching, or publishing a result. All
 * subscriptions share one CompositeDisposable, which onDestroy disposes after stopping location
 * updates.
 */
package com.telrofen.welcome_sdk.ui.geolocation

import android.text.TextUtils
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.exceptions.GeolocationUnavailableException
import com.telrofen.welcome_sdk.commons.extensions.isNoConnectivityException
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.results.GeolocationResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import javax.inject.Inject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class GeolocationPresenter @Inject constructor(
        private val repository: IncodeWelcomeRepository,
        private val view: GeolocationContract.View
) : BaseModulePresenter(view), GeolocationContract.Presenter {

    /**
     * Null after onCreate means no fetcher is registered, and onStart and onDestroy then skip
     * their location work.
     */
    private var locationFetcher: LocationFetcher? = null

    /**
     * Starts at WAITING, so an onContinue before any bus event goes down the permission path.
     */
    private var fetchingState: OnDeviceGeolocationResult.FetchingState =
            OnDeviceGeolocationResult.FetchingState.WAITING

    /**
     * Assigned only by handleResult, in the same call that sets the state to RESULT, and read by
     * onContinue only in that state.
     */
    private lateinit var geolocationResult: GeolocationResult

    private val disposables = CompositeDisposable()

    private var geolocationManager: GeolocationManager

    init {
        geolocationManager = IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent.geolocationManager
    }

    override fun onCreate() {
        locationFetcher = IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent.iLocationFetcher

        // A missing fetcher marks the flow UNAVAILABLE, so a later onContinue publishes a SUCCESS
        // result that carries GeolocationUnavailableException.
        if (locationFetcher == null) {
            fetchingState = OnDeviceGeolocationResult.FetchingState.UNAVAILABLE
            view.showLocationUnavailable()
        }
        disposables.add(
                IncodeWelcome.getInstance()
                        .getOnDeviceGeolocationResultBus()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ handleResult(it) }) {
                            // Only connectivity errors reach the view; other errors from the bus
                            // are dropped.
                            if (it.isNoConnectivityException()) {
                                view.showNoNetworkMessage()
                            }
                        })
    }

    override fun onStart() {
        if (locationFetcher != null) {
            // Without permission the view only shows the disabled state here; the permission
            // request waits until onContinue.
            if (view.checkLocationPermissions()) {
                onPermissionsGranted()
            } else {
                view.showLocationDisabled()
            }
        }
    }

    override fun onDestroy() {
        locationFetcher?.stopAllLocationUpdates()
        disposables.dispose()
    }

    override fun onContinue() {
        when (fetchingState) {
            OnDeviceGeolocationResult.FetchingState.WAITING -> {
                if (view.checkLocationPermissions()) {
                    onPermissionsGranted()
                } else {
                    view.requestPermissions()
                }
            }
            OnDeviceGeolocationResult.FetchingState.RESULT -> {
                publishResult(geolocationResult)
            }
            OnDeviceGeolocationResult.FetchingState.UNAVAILABLE -> {
                publishResult(GeolocationResult(
                        ResultCode.SUCCESS, GeolocationUnavailableException())
                )
            }
            else -> {}
        }
    }

    override fun onPermissionsGranted() {
        getUserLocation()
    }

    override fun getUserLocation() {
        geolocationManager.getUserLocation()
    }

    private fun handleResult(result: OnDeviceGeolocationResult) {
        fetchingState = result.state
        when (fetchingState) {
            OnDeviceGeolocationResult.FetchingState.WAITING -> view.showWaitingForLocation()
            OnDeviceGeolocationResult.FetchingState.RESULT -> {

                geolocationResult = GeolocationResult(ResultCode.SUCCESS,
                        latitude = result.latitude,
                        longitude = result.longitude,
                        addressFields = result.addressFields)

                // A null place name skips both saving and showing it, but the coordinates are
                // still kept and uploaded.
                result.locationName?.let {
                    saveCurrentLocation(it)
                    view.showCurrentLocation(it)
                }

                // In capture-only mode nothing is sent to the server, and an empty or null place
                // name is shown as unavailable.
                if (!IncodeWelcome.getInstance().isCaptureOnlyMode) {
                    uploadCurrentLocation(result)
                } else if (TextUtils.isEmpty(result.locationName)) {
                    view.showLocationUnavailable()
                }
            }
            OnDeviceGeolocationResult.FetchingState.UNAVAILABLE -> view.showLocationUnavailable()

            OnDeviceGeolocationResult.FetchingState.NO_NETWORK -> view.showNoNetworkMessage()
        }
    }

    override fun publishResult(result: GeolocationResult) {
        publishResult(IncodeWelcome.getInstance().geolocationBus, result)
    }

    private fun uploadCurrentLocation(result: OnDeviceGeolocationResult) {
        disposables.add(repository.sendGeolocation(result.latitude,
                result.longitude,
                result.thoroughfare,
                result.subThoroughfare,
                result.locality,
                result.subLocality,
                result.adminArea,
                result.subAdminArea,
                result.postalCode,
                result.countryCode,
                result.countryName
        )
                .map { it.payload }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Upload errors are only logged; fetchingState stays RESULT, so continuing
                    // still publishes the local result.
                    view.onServerResponse(it)
                }) {
                    Timber.e(it)
                })
    }

    private fun saveCurrentLocation(location: String) {
        repository.setCurrentLocation(location)
    }
}
