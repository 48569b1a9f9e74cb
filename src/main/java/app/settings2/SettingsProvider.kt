/*
 * Contract for building settings rows and recognising biometric and change-PIN ids. Both Data
 * values are optional and default to null.
 */
package app.settings2

import au.com.valrevan.chainreaction.item.BaseItem

interface SettingsProvider {
    fun buildItems(data: Data): List<BaseItem<*, *>>

    fun isBiometric(id: String): Boolean

    fun isChangePin(id: String): Boolean

    data class Data(
        val firebaseSendingId: String? = null,
        val installId: String? = null
    )
}
