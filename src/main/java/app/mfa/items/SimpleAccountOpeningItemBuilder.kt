/*
 * Sets a fixed cheque-account product name resource and turns off joint-account support for the
 * ApplicationSubmittingItemBuilder it extends.
 */
package app.mfa.items

import android.content.res.Resources
import app.res2.ResourceIds
import time.TimeSource

class SimpleAccountOpeningItemBuilder(
    resources: Resources,
    kronosRepository: TimeSource
) : ApplicationSubmittingItemBuilder(resources, kronosRepository) {

    private val productNameResId = ResourceIds.resource_id_chequeAccount

    override fun getProductNameResId() = productNameResId

    override fun isJointAccountSupported() = false
}
