/*
 * Two flow kinds, looked up by name without regard to case.
 */
package com.telrofen.welcome_sdk.data

import androidx.annotation.Keep
import java.util.Locale

@Keep
enum class FlowType {
    FLOW, WORKFLOW;

    companion object {
        @JvmStatic
        fun fromName(name: String): FlowType {
            return parse(name)
        }

        fun parse(name: String): FlowType {
            // Uppercasing with Locale.ROOT keeps the result independent of the device locale;
            // valueOf throws IllegalArgumentException for unknown names.
            return valueOf(name.uppercase(Locale.ROOT))
        }
    }
}
