package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.liveRegion

/**
 * Makes the top info content a live region, so that a screen reader announces each change.
 */
internal val TopInfoEventHandler: (SemanticsPropertyReceiver) -> Unit = { it.liveRegion = LiveRegionMode.Assertive }
