package com.telrofen.welcome_sdk.ui

import android.content.Context

interface BaseView {

    /**
     * Base view context
     */
    val context: Context

    /**
     * Screen width
     */
    val screenWidth: Int

    /**
     * Screen height
     */
    val screenHeight: Int

    /**
     * Screen density
     */
    val screenDensity: Float

    /**
     * Show no network message
     */
    fun showNoNetworkMessage()

    /**
     * Show no network message with an optional callback
     */
    fun showNoNetworkMessage(retryCallback: (() -> Unit)? = null)

    /**
     * Close current screen
     */
    fun closeScreen()

}
