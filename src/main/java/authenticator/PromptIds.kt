package authenticator

import app.authenticator.R

/** Resource ids the PIN entry dialog uses, from the linked R. */
object StringIds {
    @JvmField val promptTitle = R.string.pin_prompt_title
    @JvmField val promptMessage = R.string.pin_prompt_message
    @JvmField val promptConfirm = R.string.pin_prompt_confirm
}

object DrawableIds {
    /** The banner above the keypad: a layout, as BasePinFragment inflates it. */
    @JvmField val banner = R.layout.pin_banner
}
