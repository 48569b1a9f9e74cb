/*
 * Serializable root of the delayed-payment template, which wraps the optional delay section.
 */
package au.com.valrevan.repository.aemtemplate.model

import java.io.Serializable

data class Data(
        val delay : Delay?
): Serializable
