/*
 * Mutable, serializable key and value pair in which either part may be null.
 */
package au.com.valrevan.repository.notification.model

import java.io.Serializable

data class AlertLink(var alertKey: String?, var alertValue: String?) : Serializable
