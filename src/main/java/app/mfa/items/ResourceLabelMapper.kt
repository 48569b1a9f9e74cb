/*
 * Account-opening item builder whose product name resource is fixed to the account-opening product
 * name.
 */
package app.mfa.items

import android.content.res.Resources
import app.res2.ResourceIds
import time.TimeSource

class ResourceLabelMapper(resources: Resources,
  kronosRepository: TimeSource) : AccountOpeningItemBuilder(resources, kronosRepository) {
     override fun getProductNameResId(): Int {
        return ResourceIds.accountOpeningProductName
    }

}
