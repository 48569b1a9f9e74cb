package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import androidx.lifecycle.ViewModel
import com.telrofen.welcome_sdk.commons.PermissionManager
import com.telrofen.welcome_sdk.commons.ScreenNameHolder
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics

/** The ID capture's start, before the camera: it holds the scan that the capture screen is built for. */
class InitIdCaptureViewModel(
    private val permissionManager: PermissionManager,
    private val analytics: IdCaptureAnalytics,
    private val screenNameHolder: ScreenNameHolder,
    val idScan: IdScan,
) : ViewModel()
