/*
 * Holds an account's group name, position and primary flag, stored by Gson under prefixed keys;
 * position defaults to -1.
 */
package au.com.valrevan.repository.accounts.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class GroupPosition(@SerializedName("mGroupName") var groupName: String? = null, @SerializedName("mPositionInGroup") var positionInGroup: Int = -1,
                         @SerializedName("mIsPrimaryAccount") var isPrimaryAccount: Boolean = false): Serializable
