/*
 * Declares the contract that turns the registration inputs (tutorial flag, push flag, push state,
 * device list and this device's id) into a mutable ArrayList of BaseItem view items.
 */
package app.registration.items

import device.DeviceId
import app.tutorial.DevicePushRegistrationPresenter.PushState
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.device.management.repository.model.Device

/**
 * Interface for building registration view items
 */
interface ItemBuilder {
    fun buildItems(
        isTutorialCompleted: Boolean,
        isPushEnabled: Boolean,
        state: PushState,
        devices: List<Device>,
        deviceId: DeviceId
    ): ArrayList<BaseItem<*, *>>
}
