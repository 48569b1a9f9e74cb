/*
 * Turns the current push-registration state into the ordered list of items for the registration
 * screen. buildItems picks one of five private layouts by PushState subtype, and each layout
 * appends an animation, a title and status rows, then the tutorial row and, except in the
 * RegisterPush layout, the device-management section. The isPushEnabled flag further varies every
 * layout: it switches the animation, the showStart flags, some titles and statuses, and whether a
 * bottom button with spacers is added. Helpers read lottieHelper and stringProvider through a
 * builder argument that buildItems always passes as this. Each call builds a new list, so the
 * class keeps no state between calls.
 */
package app.registration.items

import app.authenticator.LottieResources
import device.DeviceId
import app.resourceids.StringResources
import app.tutorial.DevicePushRegistrationPresenter.PushState
import au.com.valrevan.authenticator.twofa.view.item.LottieItem
import au.com.valrevan.authenticator.twofa.view.item.ManageDeviceComposeItem
import au.com.valrevan.authenticator.twofa.view.item.ManageDeviceHeaderComposeItem
import au.com.valrevan.authenticator.twofa.view.item.OnboardingActionItem
import au.com.valrevan.authenticator.twofa.view.item.TitleItem
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.device.management.repository.model.Device
import au.com.valrevan.lottie.model.LottieHelper
import au.com.valrevan.utils.StringProvider
import au.com.valrevan.widget.ButtonItem
import au.com.valrevan.widget.SpaceItem

/**
 * Builder responsible for creating view items for different registration states
 */
class RegistrationItemBuilder(
    private val lottieHelper: LottieHelper,
    private val stringProvider: StringProvider
) : ItemBuilder {

    /**
     * Build items based on current registration state
     */
    override fun buildItems(
        isTutorialCompleted: Boolean,
        isPushEnabled: Boolean,
        state: PushState,
        devices: List<Device>,
        deviceId: DeviceId
    ): ArrayList<BaseItem<*, *>> {
        // The when is an expression with no else branch, so it must cover every PushState subtype,
        // and a new subtype will not compile until it gets a layout here. RegisterPush maps to the
        // adding layout, PushRequested and Skipped to the two "Almost there" layouts, PushEnabled
        // to the all-set-up layout and PushDisabled to the setup prompt.
        return when (state) {
            is PushState.RegisterPush -> buildAddingValrevanIdItems(
                isPushEnabled = isPushEnabled, isTutorialCompleted = isTutorialCompleted, builder = this
            )

            is PushState.PushRequested -> buildEnablingPushItems(
                isPushEnabled = isPushEnabled,
                builder = this,
                devices = devices,
                isTutorialCompleted = isTutorialCompleted,
                deviceId = deviceId
            )

            is PushState.Skipped -> buildPushFailedItems(
                isPushEnabled = isPushEnabled,
                builder = this,
                devices = devices,
                isTutorialCompleted = isTutorialCompleted,
                deviceId = deviceId
            )

            is PushState.PushEnabled -> buildAllSetUpItems(
                builder = this,
                isPushEnabled = isPushEnabled,
                devices = devices,
                isTutorialCompleted = isTutorialCompleted,
                deviceId = deviceId
            )

            is PushState.PushDisabled -> buildSetupPromptItems(
                isPushEnabled = isPushEnabled,
                builder = this,
                devices = devices,
                isTutorialCompleted = isTutorialCompleted,
                deviceId = deviceId
            )
        }
    }

    /**
     * RegisterPush layout: four items plus the optional tutorial row and no device section, so
     * devices and deviceId are not needed here.
     */
    private fun buildAddingValrevanIdItems(
        isPushEnabled: Boolean, builder: RegistrationItemBuilder, isTutorialCompleted: Boolean
    ): ArrayList<BaseItem<*, *>> {
        // Each call creates a fresh list that is handed to the caller.
        val items = ArrayList<BaseItem<*, *>>()

        // With push enabled, the success animation plays with showStart true. Otherwise the
        // progress animation is used with showStart false.
        items.add(
            LottieItem(
                lottieResId = if (isPushEnabled) LottieResources.successLottieId else LottieResources.progressLottieId,
                lottieColorRes = if (isPushEnabled) LottieResources.successLottieName else LottieResources.progressLottieName,
                lottieHelper = builder.lottieHelper,
                showStart = isPushEnabled
            )
        )
        // The title takes the same showStart value as the animation.
        items.add(
            TitleItem(
                TitleItem.TitleData(
                    title = "Adding your Acme ID",
                    showStart = isPushEnabled
                )
            )
        )
        items.add(
            OnboardingActionItem(
                OnboardingActionItem.OnboardingActionData(
                    id = "register_seed",
                    title = "Acme ID registered",
                    status = OnboardingActionItem.Status.SUCCESS
                )
            )
        )
        // The ID row is always SUCCESS at this point, while the push row stays in PROGRESS
        // whatever isPushEnabled says.
        items.add(
            OnboardingActionItem(
                OnboardingActionItem.OnboardingActionData(
                    id = "register_push",
                    title = "Enabling push notifications",
                    status = OnboardingActionItem.Status.PROGRESS
                )
            )
        )

        // The tutorial row goes last, so with the tutorial done the list has five items, otherwise
        // four.
        addTutorialItem(items, isTutorialCompleted = isTutorialCompleted)
        return items
    }

    /**
     * PushRequested layout: the same rows as the RegisterPush layout, but with the incomplete
     * animation when push is off, a subtitle asking the user to enable push, and the device
     * section appended.
     */
    private fun buildEnablingPushItems(
        isPushEnabled: Boolean,
        builder: RegistrationItemBuilder,
        devices: List<Device>,
        isTutorialCompleted: Boolean,
        deviceId: DeviceId
    ): ArrayList<BaseItem<*, *>> {
        val items = ArrayList<BaseItem<*, *>>()

        // Falls back to the incomplete animation, not the progress one, when isPushEnabled is
        // false.
        items.add(
            LottieItem(
                lottieResId = if (isPushEnabled) LottieResources.successLottieId else LottieResources.incompleteLottieId,
                lottieColorRes = if (isPushEnabled) LottieResources.successLottieName else LottieResources.incompleteLottieName,
                lottieHelper = builder.lottieHelper,
                showStart = isPushEnabled
            )
        )
        items.add(
            TitleItem(
                TitleItem.TitleData(
                    title = "Almost there",
                    subTitle = "Unable to register push notifications. For added security, we strongly recommend you enable push notifications.",
                    showStart = isPushEnabled
                )
            )
        )
        items.add(
            OnboardingActionItem(
                OnboardingActionItem.OnboardingActionData(
                    id = "register_seed",
                    title = "Acme ID registered",
                    status = OnboardingActionItem.Status.SUCCESS
                )
            )
        )
        // The push row keeps PROGRESS here; only the Skipped layout turns it into ACTION or RETRY.
        items.add(
            OnboardingActionItem(
                OnboardingActionItem.OnboardingActionData(
                    id = "register_push",
                    title = "Enabling push notifications",
                    status = OnboardingActionItem.Status.PROGRESS
                )
            )
        )

        // Calling the tutorial helper before addDeviceItems keeps the tutorial row among the
        // status rows and puts the device header and rows at the end of the list.
        addTutorialItem(items, isTutorialCompleted = isTutorialCompleted)
        addDeviceItems(
            items = items, builder = builder, deviceId = deviceId, devices = devices
        )

        return items
    }

    /**
     * PushDisabled layout. With push on, it shows the registered title and leaves out the ID row
     * and the bottom button; with push off, it keeps both and asks the user to enable push.
     * Example with push on, the tutorial done and only this device known: animation, title, enable
     * row, tutorial row, four items. The same inputs with push off give animation, title, ID row,
     * enable row, tutorial row, spacer, Done, spacer, eight items.
     */
    private fun buildSetupPromptItems(
        isPushEnabled: Boolean,
        builder: RegistrationItemBuilder,
        devices: List<Device>,
        isTutorialCompleted: Boolean,
        deviceId: DeviceId
    ): ArrayList<BaseItem<*, *>> {
        val items = ArrayList<BaseItem<*, *>>()

        items.add(
            LottieItem(
                lottieResId = if (isPushEnabled) LottieResources.successLottieId else LottieResources.incompleteLottieId,
                lottieColorRes = if (isPushEnabled) LottieResources.successLottieName else LottieResources.incompleteLottieName,
                lottieHelper = builder.lottieHelper,
                showStart = isPushEnabled
            )
        )
        items.add(
            TitleItem(
                TitleItem.TitleData(
                    title = if (isPushEnabled) "Acme Authenticator is now registered" else "You're almost set up",
                    showStart = isPushEnabled
                )
            )
        )
        if (!isPushEnabled) {
            items.add(
                OnboardingActionItem(
                    OnboardingActionItem.OnboardingActionData(
                        id = "register_seed",
                        title = "Acme ID registered",
                        status = OnboardingActionItem.Status.SUCCESS
                    )
                )
            )
        }
        // The enable row is always ACTION with explanatory content and has its own id,
        // enable_device_push, separate from the register_push id used by the other layouts.
        items.add(
            OnboardingActionItem(
                OnboardingActionItem.OnboardingActionData(
                    id = "enable_device_push",
                    title = "Enable push notifications",
                    content = "Approve and deny important transactions in real time through push notifications.",
                    status = OnboardingActionItem.Status.ACTION
                )
            )
        )

        addTutorialItem(items, isTutorialCompleted = isTutorialCompleted)
        addDeviceItems(
            items = items, builder = builder, deviceId = deviceId, devices = devices
        )

        // The Done button has a medium spacer above and below it; the spacer keys are the same in
        // every layout that adds a button.
        if (!isPushEnabled) {
            items.add(SpaceItem(key = "above_button_space", size = "medium"))
            items.add(
                ButtonItem(
                    ButtonItem.ButtonItemData(
                        id = "done",
                        text = "Done",
                        style = ButtonItem.Style.PRIMARY_FULL_WIDTH
                    )
                )
            )
            items.add(SpaceItem(key = "bottom_space", size = "medium"))
        }
        return items
    }

    /**
     * Skipped layout: mirrors the PushRequested one, except that the push row reports push as not
     * enabled and, when push is off, a Skip button closes the list.
     */
    private fun buildPushFailedItems(
        isPushEnabled: Boolean,
        builder: RegistrationItemBuilder,
        devices: List<Device>,
        isTutorialCompleted: Boolean,
        deviceId: DeviceId
    ): ArrayList<BaseItem<*, *>> {
        val items = ArrayList<BaseItem<*, *>>()

        items.add(
            LottieItem(
                lottieResId = if (isPushEnabled) LottieResources.successLottieId else LottieResources.incompleteLottieId,
                lottieColorRes = if (isPushEnabled) LottieResources.successLottieName else LottieResources.incompleteLottieName,
                lottieHelper = builder.lottieHelper,
                showStart = isPushEnabled
            )
        )
        items.add(
            TitleItem(
                TitleItem.TitleData(
                    title = "Almost there",
                    subTitle = "Unable to register push notifications. For added security, we strongly recommend you enable push notifications.",
                    showStart = isPushEnabled
                )
            )
        )
        items.add(
            OnboardingActionItem(
                OnboardingActionItem.OnboardingActionData(
                    id = "register_seed",
                    title = "Acme ID registered",
                    status = OnboardingActionItem.Status.SUCCESS
                )
            )
        )
        // Status is ACTION when push is off and RETRY when isPushEnabled is true. For example,
        // false gives ACTION with a Skip button below it, while true gives RETRY and no button.
        items.add(
            OnboardingActionItem(
                OnboardingActionItem.OnboardingActionData(
                    id = "register_push",
                    title = "Push notifications not enabled",
                    content = "Enable push notification to approve or deny important online transactions.",
                    status = if (!isPushEnabled) OnboardingActionItem.Status.ACTION else OnboardingActionItem.Status.RETRY
                )
            )
        )

        addTutorialItem(items, isTutorialCompleted = isTutorialCompleted)
        addDeviceItems(
            items = items, builder = builder, deviceId = deviceId, devices = devices
        )

        // Skip uses the ACTION button style, not the full-width primary style of the Done buttons.
        if (!isPushEnabled) {
            items.add(SpaceItem(key = "above_button_space", size = "medium"))
            items.add(
                ButtonItem(
                    ButtonItem.ButtonItemData(
                        id = "skip", text = "Skip", style = ButtonItem.Style.ACTION
                    )
                )
            )
            items.add(SpaceItem(key = "bottom_space", size = "medium"))
        }

        return items
    }

    /**
     * PushEnabled layout. The animation is always the success one; only showStart follows
     * isPushEnabled.
     */
    private fun buildAllSetUpItems(
        builder: RegistrationItemBuilder,
        isPushEnabled: Boolean,
        devices: List<Device>,
        isTutorialCompleted: Boolean,
        deviceId: DeviceId
    ): ArrayList<BaseItem<*, *>> {
        // Apart from showStart, the isPushEnabled flag only picks the title block and decides
        // whether the Done button is added.
        val items = ArrayList<BaseItem<*, *>>()

        items.add(
            LottieItem(
                lottieResId = LottieResources.successLottieId,
                lottieColorRes = LottieResources.successLottieName,
                lottieHelper = builder.lottieHelper,
                showStart = isPushEnabled
            )
        )
        // With push off, the title carries a subtitle and is followed by the ID row. With push on,
        // the title has no subtitle, showStart is forced to true and the ID row is left out.
        if (!isPushEnabled) {
            items.add(
                TitleItem(
                    TitleItem.TitleData(
                        title = "You're all set up",
                        subTitle = "You'll now be able to approve important online transactions on your Authenticator app through a push notification instead of an SMS code.",
                        isAccessibilityHeading = true
                    )
                )
            )
            items.add(
                OnboardingActionItem(
                    OnboardingActionItem.OnboardingActionData(
                        id = "register_seed",
                        title = "Acme ID registered",
                        status = OnboardingActionItem.Status.SUCCESS
                    )
                )
            )
        } else {
            // In this branch isPushEnabled is true, so the animation's showStart is also true and
            // matches the explicit showStart = true on this title.
            items.add(
                TitleItem(
                    TitleItem.TitleData(
                        title = "Acme Authenticator is now registered",
                        subTitle = null,
                        isAccessibilityHeading = true,
                        showStart = true
                    )
                )
            )
        }
        // The push row is SUCCESS in both branches, so this layout never shows a pending push
        // step.
        items.add(
            OnboardingActionItem(
                OnboardingActionItem.OnboardingActionData(
                    id = "register_push",
                    title = "Push notifications enabled",
                    status = OnboardingActionItem.Status.SUCCESS
                )
            )
        )

        addTutorialItem(items, isTutorialCompleted = isTutorialCompleted)
        addDeviceItems(
            items = items, builder = builder, deviceId = deviceId, devices = devices
        )

        // Only the push-off branch gets the Done button. For example, push off, tutorial not done
        // and only this device known give animation, title, ID row, push row, spacer, Done,
        // spacer, seven items.
        if (!isPushEnabled) {
            items.add(SpaceItem(key = "above_button_space", size = "medium"))
            items.add(
                ButtonItem(
                    ButtonItem.ButtonItemData(
                        id = "done",
                        text = "Done",
                        style = ButtonItem.Style.PRIMARY_FULL_WIDTH
                    )
                )
            )
            items.add(SpaceItem(key = "bottom_space", size = "medium"))
        }

        return items
    }

    /**
     * Add device-related items to the items list
     */
    private fun addDeviceItems(
        items: ArrayList<BaseItem<*, *>>, builder: RegistrationItemBuilder, deviceId: DeviceId, devices: List<Device>
    ) {
        // Only this device is registered, so there is nothing to manage
        if (devices.size == 1 && devices.first().applications.any { it.installId == deviceId.deviceId }) {
            // A device counts as the current one when any of its applications has an installId
            // equal to deviceId.deviceId. The early return needs exactly one device that matches;
            // a single device that is not this one still gets the header and its row.
            return
        }
        // An empty list adds nothing, not even the header.
        if (devices.isNotEmpty()) {
            // The header and subheader texts come from stringProvider resources, unlike the fixed
            // strings used for the other rows.
            items.add(
                ManageDeviceHeaderComposeItem(
                    ManageDeviceHeaderComposeItem.ManageDeviceHeaderData(
                        header = builder.stringProvider.getResourceString(StringResources.manageDevicesHeader),
                        subHeader = builder.stringProvider.getResourceString(StringResources.manageDevicesDescription)
                    )
                )
            )

            // The current device comes first
            val sortedDevices = devices.sortedWith { d1, d2 ->
                val d1Current = d1.applications.any { it.installId == deviceId.deviceId }
                val d2Current = d2.applications.any { it.installId == deviceId.deviceId }
                // Booleans order false before true, so comparing d2 with d1 puts current devices
                // first. sortedWith is stable, so the other devices keep their input order; for
                // example, [A, B current, C] becomes [B, A, C].
                d2Current compareTo d1Current
            }

            // Each device becomes one row carrying its friendly type name, whether it is current,
            // and the installIds of all its applications.
            sortedDevices.forEach { device ->
                items.add(
                    ManageDeviceComposeItem(
                        ManageDeviceComposeItem.ManageDeviceData(
                            deviceDisplayName = device.friendlyDeviceType(),
                            isCurrentDevice = device.applications.any { it.installId == deviceId.deviceId },
                            installIds = device.applications.map { it.installId })
                    )
                )
            }
        }
    }

    /**
     * Add tutorial completion item if tutorial is completed
     */
    private fun addTutorialItem(items: ArrayList<BaseItem<*, *>>, isTutorialCompleted: Boolean) {
        // When the tutorial is not completed nothing is added, so the list has no row for a
        // pending tutorial.
        if (isTutorialCompleted) {
            items.add(
                OnboardingActionItem(
                    OnboardingActionItem.OnboardingActionData(
                        id = "complete_tutorial",
                        title = "Training simulation completed",
                        status = OnboardingActionItem.Status.SUCCESS
                    )
                )
            )
        }
    }
}
