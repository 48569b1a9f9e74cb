/*
 * Passes the regions from a successful regions response to the optional listener; when the
 * listener is null, nothing happens with the response.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.remote.beans.ResponseRegions
import com.telrofen.welcome_sdk.listeners.FetchRegionsListener
import kotlin.jvm.internal.Lambda

internal class FetchRegionsHandler(private val listener: FetchRegionsListener?) :
    Lambda<Unit>(1), (ResponseRegions) -> Unit {

    override fun invoke(response: ResponseRegions) {
        listener?.onRegionsFetched(response.getRegions())
    }
}
