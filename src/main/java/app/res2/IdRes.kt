package app.res2

/** Views of the MFA detail rows, from the linked R. */
object IdRes {
    @JvmField val txtSubTitle: Int = R.id.txtSubTitle
    @JvmField val title: Int = R.id.title
    @JvmField val details: Int = R.id.details
    @JvmField val productImage: Int = R.id.productImage
}
