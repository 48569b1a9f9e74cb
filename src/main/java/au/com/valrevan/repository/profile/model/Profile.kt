/*
 * Profile gathers a user, user profile, account list, facility list and error message from values
 * of mixed types. update picks the field to set from the value's runtime type and throws
 * IllegalArgumentException for any other type. isValid and update() wrap this logic as an RxJava
 * Predicate and Function for use in reactive chains. The setters are private, so only update and
 * removeError change state. equals and hashCode compare all five fields.
 */
package au.com.valrevan.repository.profile.model

import au.com.valrevan.repository.accounts.model.AccountList
import au.com.valrevan.repository.accounts.model.FacilityList
import au.com.valrevan.repository.user.model.User
import au.com.valrevan.repository.user.model.UserProfile

import com.gojuno.koptional.Optional as ApiResponse

import io.reactivex.functions.Predicate as ProfileFilter
import io.reactivex.functions.Function as ProfileUpdater

class Profile {

    var user: User? = null
        private set

    var userProfile: UserProfile? = null
        private set

    var accountList : AccountList? = null
        private set

    var facilityList : FacilityList? = null
        private set

    var errorMessage: String? = null
        private set

    /**
     * valid when the user, the user profile or an error message is set
     */
    fun isValid(): ProfileFilter<Profile> = ProfileFilter { user != null ||
            userProfile != null ||
            errorMessage != null
    }

    fun removeError() {
        errorMessage = null
    }

    fun update(data: Any) {

        when(data) {
            is User -> {
                user = data
            }

            is UserProfile -> {
                userProfile = data
            }

            is AccountList-> {
                accountList = data
            }

            is String -> {
                errorMessage = data
            }

            is FacilityList -> {
                facilityList = data
            }

            is ApiResponse<*> -> {
                // An empty Optional returns early and leaves the profile unchanged.
                val value = data.value ?: return

                // Inside an Optional, only a UserProfile value is accepted; any other wrapped type
                // throws.
                when (value) {
                    is UserProfile -> {
                        this@Profile.userProfile = value as UserProfile
                    }

                    else -> {
                        throw IllegalArgumentException("Class Optional " + value::class.java.simpleName + " not supported yet ")
                    }
                }
            }

            else -> {
                // A plain value of an unlisted type, for example an Int, ends up here and throws.
                throw IllegalArgumentException("Class " + data::class.java.simpleName + " not supported yet ")
            }
        }
    }

    /**
     * The Function mutates this instance and returns it, so every application yields the same
     * Profile object, not a copy.
     */
    fun update(): ProfileUpdater<Any, Profile> = ProfileUpdater { data ->
        update(data)
        this
    }

    /**
     * Each null field adds 0 before the multiply-by-31 step. Because update changes these fields,
     * a Profile's hash changes after each update.
     */
    override fun hashCode(): Int {
        var result = user?.hashCode() ?: 0
        result = 31 * result + (userProfile?.hashCode() ?: 0)
        result = 31 * result + (accountList?.hashCode() ?: 0)
        result = 31 * result + (facilityList?.hashCode() ?: 0)
        result = 31 * result + (errorMessage?.hashCode() ?: 0)

        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is Profile) {
            return false
        }

        if (user != other.user) {
            return false
        }

        if (userProfile != other.userProfile) {
            return false
        }

        if (accountList != other.accountList) {
            return false
        }

        if (facilityList != other.facilityList) {
            return false
        }

        if (errorMessage != other.errorMessage) {
            return false
        }

        return true
    }

}
