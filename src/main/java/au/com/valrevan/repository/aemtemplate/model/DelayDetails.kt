/*
 * Serializable texts for one delay entry: the confirmation, submitted and transaction sections.
 */
package au.com.valrevan.repository.aemtemplate.model

import java.io.Serializable

data class DelayDetails(
        val confirmation : Confirmation?,
        val submitted : Introduction?,
        val transaction : Introduction?
): Serializable
