package app.res2

/** Dimensions of the MFA screens and rows, from the linked R. */
object ColorResources {
    /** The widest a gift card image is drawn. */
    @JvmField val giftCardMaxWidth: Int = R.dimen.gift_card_max_width
    /** The MFA screen's header elevation once the content scrolls under it. */
    @JvmField val colorPrimary: Int = R.dimen.mfa_header_elevation
}
