package com.telrofen.welcome_sdk.ui.id_capture.view

import q2.g_2
import q2.v_2
import q2.y_2

/**
 * Applies the property value from [g_2] to the receiver of the top info content.
 */
internal val TopInfoEventHandler: (y_2) -> Unit = { v_2.T(it, g_2.b.a()) }
