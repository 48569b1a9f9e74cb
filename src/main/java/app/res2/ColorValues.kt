package app.res2

/** Images of the MFA detail rows, from the linked R. */
object ColorValues {
    /** Shown while a supplier has no product image. */
    @JvmField val placeholder: Int = R.drawable.supplier_placeholder
}
