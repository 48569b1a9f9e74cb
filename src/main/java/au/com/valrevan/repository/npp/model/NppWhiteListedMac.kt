/*
 * Holds a mac and a name, each nullable and mapped by Gson from a JSON key of the same name.
 */
package au.com.valrevan.repository.npp.model

import com.google.gson.annotations.SerializedName

data class NppWhiteListedMac(@SerializedName("mac") val mac: String? = null,
                             @SerializedName("name") val name: String? = null)
