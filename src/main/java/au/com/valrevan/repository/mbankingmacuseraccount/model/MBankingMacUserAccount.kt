/*
 * Models one registered account identified by a MAC value, with its environment, the active
 * channel and a profile for each business channel, read from JSON by Gson through the
 * SerializedName keys. Every channel lookup scans channelProfiles and takes the first match, so
 * when two profiles share a channel only the earlier one is ever returned. The active channel
 * picks one profile, and widget tokens are found inside that profile's token list.
 */
package au.com.valrevan.repository.mbankingmacuseraccount.model

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

import au.com.valrevan.repository.support.model.UserBusinessChannel

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import timber.log.Timber

data class MBankingMacUserAccount(
    @SerializedName("mac") val mac: String,
    @SerializedName("alias") val alias: String? = null,
    @SerializedName("isDefaultAccount") val isDefaultAccount: Boolean = false,
    @SerializedName("activeChannel") val activeChannel: UserBusinessChannel? = null,
    @SerializedName("environment") val environment: String,
    @SerializedName("channelProfiles") val channelProfiles: List<ChannelProfile> = listOf(),
    @SerializedName("registeredTimeStamp") val registeredTimeStamp: Long? = null
) : Serializable {

    /**
     * Recomputed from channelProfiles on every access and null when no BB profile exists;
     * pbProfile follows the same rule for PB.
     */
    val bbProfile: ChannelProfile?
        get() = channelProfiles.firstOrNull { it.businessChannel == UserBusinessChannel.BB }

    val pbProfile: ChannelProfile?
        get() = channelProfiles.firstOrNull { it.businessChannel == UserBusinessChannel.PB }

    /**
     * Null when activeChannel is null and also when no profile carries that channel, so a set
     * activeChannel does not guarantee a profile.
     */
    val activeProfile: ChannelProfile?
        get() = activeChannel?.let { channel ->
            channelProfiles.firstOrNull { it.businessChannel == channel }
        }

    /**
     * Returns null without any lookup when activeChannel is null, otherwise delegates to
     * getWidgetToken with the active channel.
     */
    fun getActiveChannelWidgetToken(widgetType: WidgetType): WidgetToken? = activeChannel?.let { getWidgetToken(it, widgetType) }

    fun getChannelProfile(businessChannel: UserBusinessChannel): ChannelProfile? {
        return channelProfiles.firstOrNull { it.businessChannel == businessChannel }
    }

    /**
     * Two-step lookup: the first profile for the channel, then the first token of the given type
     * in its list; null if either step finds nothing.
     */
    fun getWidgetToken(businessChannel: UserBusinessChannel, widgetType: WidgetType): WidgetToken? {
        val widgetTokenList = getChannelProfile(businessChannel)?.widgetTokenList
        return widgetTokenList?.firstOrNull { it.widgetType == widgetType }
    }

    fun hasBusinessChannel(businessChannel: UserBusinessChannel): Boolean {
        return channelProfiles.any { it.businessChannel == businessChannel }
    }

    /**
     * True only with two or more entries; it counts profiles, not distinct channels, so two
     * profiles of the same channel also give true.
     */
    fun isMultiProfile(): Boolean {
        return channelProfiles.size > 1
    }

    /**
     * Uses the same size test as isMultiProfile, so the two always agree.
     */
    fun isSharedMac(): Boolean {
        return channelProfiles.size > 1
    }

    /**
     * Keeps the order of channelProfiles and any repeated channels.
     */
    fun getAllBusinessChannels(): List<UserBusinessChannel> {
        return channelProfiles.map { it.businessChannel }
    }

    data class ChannelProfile(
        @SerializedName("businessChannel") val businessChannel: UserBusinessChannel,
        @SerializedName("fullName") val fullName: String? = null,
        @SerializedName("nickName") val nickName: String? = null,
        @SerializedName("profilePicture") val profilePicture: String? = null,
        @SerializedName("isProfileAdded") val isProfileAdded: Boolean = true,
        @SerializedName("widgetTokenList") val widgetTokenList: List<WidgetToken> = listOf()
    ) : Serializable {

        /**
         * Only checks that the string is non-empty; it does not verify that the string decodes to
         * an image.
         */
        fun hasProfileImage(): Boolean {
            return profilePicture.isNullOrEmpty().not()
        }

        fun getProfileImage(): Bitmap? {
            return try {
                if (profilePicture.isNullOrEmpty()) {
                    null
                } else {
                    profilePicture.let {
                        // Flag 0 is the default Base64 mode; malformed input throws, and the catch
                        // below turns that into null.
                        val imageByteArray = Base64.decode(it, 0)
                        // Returns null when the bytes are not a supported image format.
                        BitmapFactory.decodeByteArray(imageByteArray, 0, imageByteArray.size)
                    }
                }
            } catch (e: Throwable) {
                Timber.e(e)
                null
            }
        }
    }
}
