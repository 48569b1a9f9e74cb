package app.res2

/** Images of the MFA detail rows, from the linked R. */
object ColorValues {
    /** Shown while a supplier has no product image. */
    @JvmField val placeholder: Int = R.drawable.supplier_placeholder
    /** The MFA screen's backgrounds once an action is approved, or declined or failed. */
    @JvmField val success: Int = R.drawable.mfa_bg_success
    @JvmField val failed: Int = R.drawable.mfa_bg_failed
}
