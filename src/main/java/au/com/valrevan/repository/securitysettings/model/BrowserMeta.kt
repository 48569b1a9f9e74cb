package au.com.valrevan.repository.securitysettings.model

/**
 * Meta data for accessed browser. Contains the brand, location and last access location
 * for browser.
 *
 * @property brand Browser brand.
 * @property location Retrieved location.
 * @property lastAccessLocation Last access location.
 */
data class BrowserMeta(
    var brand: String? = null,
    var location: String? = null,
    var lastAccessLocation: String? = null
)
