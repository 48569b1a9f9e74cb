/*
 * Renders one account row in settings with its name, identifier, an accessibility description, a
 * hard-lock help banner and a Compose avatar built from one or two Base64 profile pictures. Text
 * and click handlers are set synchronously in setContent. Both pictures are decoded on the IO
 * scheduler, combined, and returned on the main thread to replace the avatar content. Because
 * holders are recycled, each bind cancels the previous image subscription before it starts a new
 * one.
 */
package au.com.valrevan.authenticator.dashboard.view.holder

import android.graphics.BitmapFactory
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.android.schedulers.AndroidSchedulers
import au.com.valrevan.authenticator.dashboard.view.item.SettingsAccountItem
import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import au.com.valrevan.utils.setVisible
import app.ui.textfield.MqAvatarSize
import app.dashboard.ui.ZaldeLiaSingletons
import app.ui.binding.ZaldeLiaBinding
import io.reactivex.disposables.Disposable
import io.reactivex.Single
import logging.logError
import com.gojuno.koptional.toOptional
import app.profile.MacAvatar
import app.profile.MacAvatarUiState
import app.authenticator.ResourceIdsA
import app.authenticator.ResourceIdsU
import rx.extensions.SingleZipper
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.theme.AppTheme

class SettingsAccountViewHolder private constructor(private val binding: ZaldeLiaBinding) :
    RecyclerView.ViewHolder(binding.root) {

    constructor(layoutInflater: LayoutInflater, parent: ViewGroup) :
        this(ZaldeLiaBinding.inflate(layoutInflater, parent, false))

    /**
     * Holds the decode for the currently bound item. It stays non-null after finishing, which is
     * harmless because disposing a completed subscription has no effect.
     */
    var imageLoadDisposable: Disposable? = null

    fun setContent(
        item: SettingsAccountItem,
        itemAdapterListener: ItemAdapterListener
    ) {
        // This is resolved once per bind. If the adapter listener is not an AccountActionListener,
        // the value is null and both the avatar tap and the help action do nothing.
        val listener = itemAdapterListener.get() as? AccountActionListener
        val content = item.item

        binding.imageView.setOnClickListener {
            listener?.onAccountSelected(content.userId)
        }
        binding.footerText.text = content.name
        binding.subtitleText.text = content.identifier
        binding.imageView.contentDescription = binding.imageView.context.getString(
            ResourceIdsA.settings_account_description,
            content.name,
            content.identifier
        )

        // Sets an initial compose content immediately. It stays on screen until the decode
        // succeeds, and it remains if the decode fails.
        binding.composeView.setContent(ZaldeLiaSingletons.lambda2)

        // Without this, a slow decode from the item previously bound to this holder could finish
        // later and overwrite this account's avatar.
        imageLoadDisposable?.dispose()

        imageLoadDisposable = SingleZipper
            .zip(
                // First profile picture
                Single.fromCallable {
                    // A null picture gives an empty Optional. BitmapFactory returns null for bytes
                    // it cannot decode, so those also end up empty and show the default icon.
                    // Invalid Base64 throws instead and goes to the error branch.
                    val bitmap = content.profilePicture?.let { base64Image ->
                        val decodedString: ByteArray = Base64.decode(base64Image, Base64.DEFAULT)
                        BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
                    }
                    bitmap.toOptional()
                },
                // Second profile picture
                Single.fromCallable {
                    val bitmap = content.additionalProfilePicture?.let { base64Image ->
                        val decodedString: ByteArray = Base64.decode(base64Image, Base64.DEFAULT)
                        BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
                    }
                    bitmap.toOptional()
                }
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                {
                    // A failure decoding either picture lands here, and the avatar keeps its
                    // initial content.
                    it.logError("SettingsAccountViewHolder", "Failed to load profile image")
                },
                {
                    val (bitmap1, bitmap2) = it
                    binding.composeView.setContent {
                        AppTheme {
                            MacAvatar(
                                state = MacAvatarUiState(
                                    size = if (content.isShowAdditionalProfilePic) MqAvatarSize.M else MqAvatarSize.S,
                                    profile1 = MacAvatarUiState.MacAvatarProfileUiState(
                                        profileImage = bitmap1.toNullable(),
                                        profileIcon = ResourceIdsU.defaultProfileIcon
                                    ),
                                    profile2 = if (content.isShowAdditionalProfilePic)
                                        MacAvatarUiState.MacAvatarProfileUiState(
                                            profileImage = bitmap2.toNullable(),
                                            profileIcon = ResourceIdsU.defaultProfileIcon
                                        ) else null,
                                )
                            )
                        }
                    }
                }
            )

        binding.titleText.apply {
            setVisible(false)

            // uppercase() ignores the device locale, and a null environment leaves the text null.
            text = content.environment?.uppercase()
        }
        binding.zaldeLiaView.apply {
            // GONE rather than INVISIBLE, so the banner takes no space on accounts that are not
            // hard-locked.
            visibility = if (content.isHardLocked) View.VISIBLE else View.GONE
            setActionText(itemView.context.getString(ResourceIdsA.help_call, content.helpNumber))
            setActionClickListener { listener?.onHelpRequested(content.helpNumber) }
        }

    }

    interface AccountActionListener {
        fun onHelpRequested(helpNumber: String)
        fun onAccountSelected(userId: String)
    }
}
