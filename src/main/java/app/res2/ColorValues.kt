package app.res2

/** Images of the MFA detail rows, from the linked R. */
object ColorValues {
    /** The clock beside a payment's delay notice. */
    @JvmField val ic_delay: Int = R.drawable.ic_delay
    /** Shown while a supplier has no product image. */
    @JvmField val placeholder: Int = R.drawable.supplier_placeholder
    /** Beside a PayTo agreement that sets no amount. */
    @JvmField val placeholderIcon: Int = R.drawable.payto_no_amount
    /** The MFA screen's backgrounds once an action is approved, or declined or failed. */
    @JvmField val success: Int = R.drawable.mfa_bg_success
    @JvmField val failed: Int = R.drawable.mfa_bg_failed
}
