/*
 * Shows a client's profile photo in a BezelImageView inside the clientIdentityVerification layout.
 * The photo arrives as a Base64 string, which is decoded to bytes and then to a bitmap. A null
 * account, a null or blank picture, or bytes that are not an image all leave the view as it was.
 */
package au.com.valrevan.mfa.view.viewholder

import android.graphics.BitmapFactory
import android.util.Base64
import android.view.LayoutInflater
import android.view.ViewGroup
import app.callbacks.BaseViewHolder
import app.res2.IdRes
import app.res2.LayoutRes
import au.com.valrevan.mfa.view.MfaClientIdentityVerificationItem
import au.com.valrevan.widget.BezelImageView
import timber.log.Timber

class MfaClientIdentityVerificationViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
    BaseViewHolder<MfaClientIdentityVerificationItem>(inflater, LayoutRes.clientIdentityVerification, parent) {

    private val userImage by lazy { itemView.findViewById<BezelImageView>(IdRes.userImage) }

    internal fun setContent(item: MfaClientIdentityVerificationItem.ItemData) {
        // Any exception here, such as a Base64 IllegalArgumentException on bad input, is logged
        // and the image is left unchanged.
        try {
            item.userAccount?.let { user ->
                user.profilePicture?.let { image ->
                    when (image.isNotBlank()) {
                        // decodeByteArray returns null for bytes it cannot read as an image, and
                        // then no bitmap is set.
                        true -> Base64.decode(image, Base64.DEFAULT).let { profileImageByte ->
                            BitmapFactory.decodeByteArray(profileImageByte, 0, profileImageByte.size)?.let { profileImage ->
                                userImage.apply {
                                    setImageBitmap(profileImage)
                                    // Removes any tint so the photo is drawn in its own colours.
                                    imageTintList = null
                                }
                            }
                        }
                        else -> Unit
                    }
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
