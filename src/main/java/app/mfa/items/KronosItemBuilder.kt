/*
 * Uses the superclass's application-submitting rows and changes only the product name string
 * resource they show.
 */
package app.mfa.items

import android.content.res.Resources

import app.res2.R
import time.TimeSource

class KronosItemBuilder(
    resources: Resources,
    kronosRepository: TimeSource
) : ApplicationSubmittingItemBuilder(
    resources,
    kronosRepository
) {

    override fun getProductNameResId(): Int = R.string.kronosTransaction
}
