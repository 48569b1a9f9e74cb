/*
 * Shows the geolocation step and passes its events to GeolocationPresenter, which drives the flow
 * by calling the view methods here. The layout has three states (progress bar, location group,
 * message group), and each show method makes exactly one of them visible. The order in
 * safeOnCreate matters: the binding must exist before the click handler and the waiting state are
 * set up, and injection must finish before mPresenter is used. The permission result decides
 * between onPermissionsGranted and the disabled message.
 */
package com.telrofen.welcome_sdk.ui.geolocation

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.extensions.preventDoubleClick
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityGeolocationBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.BaseActivity
import javax.inject.Inject

/**
 * The geolocation screen: it asks for the location permission, shows the location that the device
 * finds, and on Continue the presenter publishes it.
 */
class GeolocationActivity : BaseActivity(), GeolocationContract.View {

    /**
     * Set by DaggerGeolocationComponent.inject; any access before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mPresenter: GeolocationPresenter

    private lateinit var binding: OnboardSdkActivityGeolocationBinding

    override val screenName: ScreenName = ScreenName.GEOLOCATION

    override val module: Modules = Modules.GEOLOCATION

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        binding = OnboardSdkActivityGeolocationBinding.inflateGeolocation(layoutInflater)
        setContentView(binding.root)

        // The module receives this activity as the view that the presenter will call.
        DaggerGeolocationComponent.builder()
            .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent)
            .geolocationPresenterModule(GeolocationPresenterModule(this))
            .build()
            .inject(this)

        binding.btnContinue.setOnClickListener { view ->
            view.preventDoubleClick()
            mPresenter.onContinue()
        }
        // Enters the waiting state before the presenter starts, so only the progress bar shows
        // until the presenter reports a result.
        showWaitingForLocation()
        mPresenter.onCreate()
    }

    override fun onStart() {
        super.onStart()
        mPresenter.onStart()
    }

    override fun safeOnDestroy() {
        mPresenter.onDestroy()
    }

    override fun checkLocationPermissions(): Boolean =
        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED

    override fun requestPermissions() {
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), REQUEST_LOCATION)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Ignores results of other permission requests; this screen only asks with
        // REQUEST_LOCATION.
        if (requestCode != REQUEST_LOCATION) return
        // An empty result array, which Android returns when the request is interrupted, counts as
        // denied and shows the disabled message.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            mPresenter.onPermissionsGranted()
        } else {
            showLocationDisabled()
        }
    }

    override fun showWaitingForLocation() {
        binding.progressBar.visibility = View.VISIBLE
        binding.locationEnabledGroup.visibility = View.GONE
        binding.locationDisabledGroup.visibility = View.GONE
    }

    override fun showCurrentLocation(location: String) {
        binding.progressBar.visibility = View.GONE
        binding.locationDisabledGroup.visibility = View.GONE
        binding.locationEnabledGroup.visibility = View.VISIBLE
        binding.tvLocationValue.text = location
    }

    /**
     * A server reply is shown the same way as a location the device found.
     */
    override fun onServerResponse(location: String) {
        showCurrentLocation(location)
    }

    override fun showLocationDisabled() {
        showMessage(R.string.onboard_sdk_geolocation_disabled)
    }

    override fun showLocationUnavailable() {
        showMessage(R.string.onboard_sdk_geolocation_unavailable)
    }

    /**
     * Hides the progress bar and the location group, then shows the message group with the given
     * string resource.
     */
    private fun showMessage(message: Int) {
        binding.progressBar.visibility = View.GONE
        binding.locationEnabledGroup.visibility = View.GONE
        binding.locationDisabledGroup.visibility = View.VISIBLE
        binding.tvLocationDisabledLabel.setText(message)
    }

    private companion object {
        /**
         * Request code passed to requestPermissions and matched again in
         * onRequestPermissionsResult.
         */
        const val REQUEST_LOCATION = 1
    }
}
