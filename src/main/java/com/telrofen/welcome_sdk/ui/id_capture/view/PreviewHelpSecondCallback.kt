package com.telrofen.welcome_sdk.ui.id_capture.view

/**
 * No-op help callback used by the help screen previews.
 */
internal val PreviewHelpSecondCallback: () -> Unit = {}
