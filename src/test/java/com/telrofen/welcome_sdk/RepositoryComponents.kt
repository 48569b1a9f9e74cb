package com.telrofen.welcome_sdk

import com.telrofen.recogkitandroid.IdCaptureKitAndroid
import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.ui.geolocation.GeolocationManager
import com.telrofen.welcome_sdk.ui.geolocation.LocationFetcher
import org.robolectric.RuntimeEnvironment

/** The SDK's repository graph as the screen tests hand it to `IncodeWelcome`: the given repository, geolocation over the given fetcher. */
internal fun repositoryComponent(repository: IncodeWelcomeRepository, locationFetcher: LocationFetcher? = null) =
    object : IncodeWelcomeRepositoryComponent {
        override val incodeRepository = repository
        override val geolocationManager = GeolocationManager(RuntimeEnvironment.getApplication(), locationFetcher)
        override val iLocationFetcher = locationFetcher
        override val idCaptureKitAndroid: IdCaptureKitAndroid get() = throw UnsupportedOperationException()
    }
