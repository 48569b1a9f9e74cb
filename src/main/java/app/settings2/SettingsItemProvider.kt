/*
 * Builds the settings list. The list starts with a biometric toggle only when biometricEnabled is
 * set, using biometricChecked as its initial state. It then always adds a change-PIN row, followed
 * by Firebase token and install id rows only when Data supplies them. The ids "biometric" and
 * "change_pin" given to those rows are the same strings isBiometric and isChangePin compare
 * against, so the two must change together.
 */
package app.settings2

import android.content.res.Resources
import app.authenticator.R
import au.com.valrevan.authenticator.settings.view.item.FirebaseTokenKeyValueItem
import au.com.valrevan.authenticator.settings.view.item.InstallIdItem
import au.com.valrevan.authenticator.settings.view.item.SettingsItem
import au.com.valrevan.authenticator.settings.view.item.SettingsToggleItem
import au.com.valrevan.chainreaction.item.BaseItem

class SettingsItemProvider(
    private val resources: Resources,
    private val biometricEnabled: Boolean,
    private val biometricChecked: Boolean
) : SettingsProvider {
    companion object {}

    override fun buildItems(data: SettingsProvider.Data): List<BaseItem<*, *>> {
        val items = ArrayList<BaseItem<*, *>>()
        if (biometricEnabled) {
            // biometrics
            items.add(
                SettingsToggleItem(
                    SettingsToggleItem.Data(
                    "biometric",
                    resources.getString(R.string.title_security_enable_biometric),
                    biometricChecked,
                    resources.getString(R.string.description_security_enable_biometric)
                ))
            )
        }
        // change PIN
        items.add(SettingsItem("change_pin", "Change your PIN"))

        // Inside apply, this is the non-null string. Each row is appended only when its value is
        // present, always after the change-PIN row and with the token row before the install id
        // row.
        data.firebaseSendingId?.apply { items.add(FirebaseTokenKeyValueItem(this)) }
        data.installId?.apply { items.add(InstallIdItem(this)) }

        return items
    }

    /**
     * The id must equal the one passed to the biometric toggle above.
     */
    override fun isBiometric(id: String): Boolean {
        return "biometric" == id
    }

    override fun isChangePin(id: String): Boolean {
        return "change_pin" == id
    }

}
