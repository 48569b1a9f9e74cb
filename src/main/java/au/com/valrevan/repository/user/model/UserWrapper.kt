/*
 * Wraps an optional User and its status so callers can read names, the mac and flags without null
 * checks. Equality and hashing cover both wrapped values.
 */
package au.com.valrevan.repository.user.model

import com.valrevan.service.api.user.model.UserStatusDto
import java.io.Serializable

class UserWrapper(val mUser: User?, private val mUserStatusDto: UserStatusDto?) : Serializable {

    fun getFirstName(): String? {
        return mUser?.firstName
    }

    fun getLastName(): String? {
        return mUser?.lastName
    }

    fun getMac(): String? {
        return mUser?.mac
    }

    fun hasPreferredName() = mUser?.hasPreferredName() == true

    fun hasProfileImage() = mUser?.hasProfileImage() == true

    /**
     * With a user present, the status must be non-null because the !! throws otherwise, and 2FA
     * counts as enabled when registration is not required. With no user, this returns true.
     */
    fun isTwoFaEnabled(): Boolean {
        return if (mUser != null) {
            return !mUserStatusDto!!.isRegistrationRequired
        } else {
            true
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is UserWrapper) return false

        if (mUser != other.mUser) return false
        if (mUserStatusDto != other.mUserStatusDto) return false

        return true
    }

    /**
     * Combines the two hashes in the same way as equals, using 0 for null. When both values are
     * null the result is 0.
     */
    override fun hashCode(): Int {
        var result = mUser?.hashCode() ?: 0
        result = 31 * result + (mUserStatusDto?.hashCode() ?: 0)
        return result
    }

}
