/*
 * Serializable delay section with two optional DelayDetails entries, d1 and h1.
 */
package au.com.valrevan.repository.aemtemplate.model

import java.io.Serializable

data class Delay(
        val d1 : DelayDetails?,
        val h1 : DelayDetails?
): Serializable
