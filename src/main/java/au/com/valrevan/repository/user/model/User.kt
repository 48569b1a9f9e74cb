/*
 * Holds a user's profile as a response model: nullable names, login times and account flags, plus
 * a receipt time that defaults to now. Helper checks say whether the username, preferred name and
 * profile picture are present, and the picture string is decoded from Base64 into a Bitmap only
 * when asked.
 */
package au.com.valrevan.repository.user.model

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import app.payment2.ResponseModel
import timber.log.Timber

/**
 * Every property has a default, so a User can be built with no arguments; since timeReceived is a
 * constructor property, two otherwise equal users received at different times are not equal.
 */
data class User (

        var firstName: String? = null,

        var middleName: String? = null,

        var lastName: String? = null,

        var personFirstName: String? = null,

        var personMiddleName: String? = null,

        var personLastName: String? = null,

        var alsoKnownFirstName: String? = null,

        var alsoKnownMiddleName: String? = null,

        var alsoKnownLastName: String? = null,

        var mobile: String? = null,

        var username: String? = null,

        var dateOfBirth: String? = null,

        var lastLogon: String? = null,

        var lastLogoff: String? = null,

        var lastPasswordChange: String? = null,

        var omnitureUserId: String? = null,

        var mobileLastLogin: String? = null,

        var desktopLastLogin: String? = null,

        var showCategories: Boolean = false,

        var sapAccountsOnly: Boolean = false,

        var mac: String? = null,

        var preferredName: String? = null,

        var profilePicture: String? = null,

        override var timeReceived: Long = ResponseModel.now()

) : ResponseModel() {

    /**
     * Does this user have a username
     */
    fun hasAlias() = !username?.trim { it <= ' ' }.isNullOrEmpty()

    /**
     * The trim predicate strips spaces and control characters, so a name like "  " counts as
     * absent.
     */
    fun hasPreferredName() = !preferredName?.trim { it <= ' ' }.isNullOrEmpty()

    /**
     * Does this user have a base 64 encoded profile image
     */
    fun hasProfileImage() = !profilePicture.isNullOrEmpty()

    /**
     * Get the user profile image from the base 64 string
     */
    fun getProfileImage(): Bitmap? {
        try {
            if (!hasProfileImage()) return null
            // Flag 0 is Base64.DEFAULT; malformed input throws and is caught below.
            Base64.decode(profilePicture, 0).run {
                // Returns null when the bytes are not a decodable image.
                return BitmapFactory.decodeByteArray(this, 0, this.size)
            }
        } catch (error: Throwable) {
            // Any failure is logged and turned into a null image, not thrown.
            Timber.e(error)
            return null
        }
    }
}
