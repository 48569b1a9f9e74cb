/*
 * One serializable title and description pair, used as the items of both info models.
 */
package au.com.valrevan.repository.npp.model

import java.io.Serializable

data class NppInfoItem(val title: String,
                       val description: String) : Serializable
