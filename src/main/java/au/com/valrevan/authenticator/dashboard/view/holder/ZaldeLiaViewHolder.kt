/*
 * Binds one authenticator account row in a list. It shows the account labels, decodes up to two
 * profile pictures into an avatar, and picks which panel to show: the rolling code, a
 * re-enter-details prompt, or a locked-account call prompt. While tokens are valid, it subscribes
 * to the repository's clock ticks. Each tick redraws the progress background, blinks the code
 * before it expires, and plays a short random-digit jumble when the generated code changes. Both
 * Rx subscriptions are kept in fields so the next call to setContent on a recycled holder can
 * dispose them before rebinding.
 */
package au.com.valrevan.authenticator.dashboard.view.holder

import android.animation.ObjectAnimator
import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import app.account.MacLockedAccountFormatter
import app.authenticator.DrawableIds
import app.authenticator.LayoutIds
import app.authenticator.StringIds
import app.authenticator.ViewIds
import app.callbacks.BaseViewHolder
import app.dashboard.ui.AccountActionListener
import app.dashboard.ui.ZaldeLiaSingletons
import com.gojuno.koptional.toOptional
import logging.ErrorLogger
import app.profile.MacAvatar
import app.profile.MacAvatarUiState
import app.rx.OnSwallowObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import app.text.DurationFormatter
import app.theme.AppTheme
import app.ui.textfield.MqAvatarSize
import app.view.show
import au.com.valrevan.authenticator.dashboard.view.item.ZaldeLiaItem
import au.com.valrevan.authenticator.dashboard.view.widget.ZaldeLiaActionView
import au.com.valrevan.authenticator.dashboard.view.widget.ZaldeLiaBgView
import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import au.com.valrevan.repository.mfa.model.ClockProgress
import au.com.valrevan.repository.useraccount.model.hasBusinessBankingChannel
import au.com.valrevan.repository.useraccount.model.isBusinessBankingOnlyChannel
import au.com.valrevan.repository.useraccount.model.toFriendlyIdentifier
import au.com.valrevan.utils.setVisible
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import rx.extensions.SingleZipper
import io.reactivex.rxkotlin.subscribeBy
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.random.Random
import kotlin.random.nextInt

internal class ZaldeLiaViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup
) : BaseViewHolder<ZaldeLiaItem>(inflater, LayoutIds.zaldeLiaItem, parent) {

    private val txtMac by lazy { itemView.findViewById<TextView>(ViewIds.txtMac) }
    private val txtZaldeLia by lazy { itemView.findViewById<TextView>(ViewIds.txtZaldeLia) }
    private val zaldeLiaBgView by lazy { itemView.findViewById<ZaldeLiaBgView>(ViewIds.zaldeLiaBgView) }
    private val zaldeLiaLayout by lazy { itemView.findViewById<View>(ViewIds.zaldeLiaLayout) }
    private val reenterDetailsLayout by lazy { itemView.findViewById<ZaldeLiaActionView>(ViewIds.reenterDetailsLayout) }

    private val viewEnablePushNotification by lazy { itemView.findViewById<ZaldeLiaActionView>(ViewIds.viewEnablePushNotification) }
    private val txtUserName by lazy { itemView.findViewById<TextView>(ViewIds.txtUserName) }
    private val txtDebugLabel by lazy { itemView.findViewById<TextView>(ViewIds.txtDebugLabel) }
    private val imgCopyZaldeLia by lazy { itemView.findViewById<ImageView>(ViewIds.imgCopyZaldeLia) }
    private val avatarComposeView by lazy { itemView.findViewById<ComposeView>(ViewIds.avatarComposeView) }

    /**
     * Holds the clock-tick subscription; it is assigned in onSubscribe so that a later bind can
     * dispose it.
     */
    private var progressDisposable: Disposable? = null
    /**
     * Holds the zipped profile-picture load, disposed on rebind so a late result from an earlier
     * account cannot redraw this row's avatar.
     */
    private var getProfilePictureDisposable: Disposable? = null
    private val uiThread = AndroidSchedulers.mainThread()

    /**
     * Rebinds every view from the item and wires click callbacks to the AccountActionListener, if
     * the adapter listener is one. Any earlier subscriptions are disposed first, and the avatar is
     * reset before the new pictures load.
     */
    internal fun setContent(
        item: ZaldeLiaItem,
        helpNumber: String,
        itemAdapterListener: ItemAdapterListener
    ) {
        val repository = item.zaldeLiaRepository
        val user = item.item

        txtUserName.text = MacLockedAccountFormatter.format(user)
        txtMac.text = user.toFriendlyIdentifier()
        val initial = user.profilePicture

        progressDisposable?.dispose()
        avatarComposeView.setContent(ZaldeLiaSingletons.lambda2)
        getProfilePictureDisposable?.dispose()

        // True only when the account has a business channel and is not business-only. This
        // switches the avatar to size M with a second profile slot.
        val hasBusinessChannel = !user.isBusinessBankingOnlyChannel() &&
                user.hasBusinessBankingChannel()

        // Both pictures are decoded inside fromCallable. A malformed Base64 string makes
        // Base64.decode throw, which fails the zipped Single and reaches onError. Unreadable image
        // bytes just give a null bitmap.
        val profile1 = Single.fromCallable {
            mapUserProfileStringToBitmap(user.profilePicture).toOptional()
        }

        val profile2 = Single.fromCallable {
            (if (hasBusinessChannel) {
                mapUserProfileStringToBitmap(user.additionalProfilePicture)
            } else {
                null
            }).toOptional()
        }

        // The zip waits for both decodes, so the avatar is composed once with both profiles rather
        // than twice.
        getProfilePictureDisposable = SingleZipper.zip(profile1, profile2)
            .observeOn(uiThread)
            .subscribeBy(
                onSuccess = { (p1, p2) ->
                    avatarComposeView.setContent {
                        AppTheme {
                            MacAvatar(
                                state = MacAvatarUiState(
                                    size = if (hasBusinessChannel) MqAvatarSize.M else MqAvatarSize.S,
                                    profile1 = MacAvatarUiState.MacAvatarProfileUiState(
                                        profileImage = p1.value,
                                        profileIcon = DrawableIds.profileIcon,
                                    ),
                                    profile2 = if (hasBusinessChannel) {
                                        MacAvatarUiState.MacAvatarProfileUiState(
                                            profileImage = p2.value,
                                            profileIcon = DrawableIds.profileIcon,
                                        )
                                    } else {
                                        null
                                    }
                                )
                            )
                        }
                    }
                },
                onError = { throwable ->
                    ErrorLogger.logError(
                        throwable,
                        "ZaldeLiaViewHolder",
                        "Failed to load profile image"
                    )
                }
            )

        // The three flags give these cases. Valid and not locked shows the code views. Invalid and
        // not locked shows the re-enter prompt. Hard-locked hides all three, and the branch below
        // then shows the prompt again with the locked texts.
        zaldeLiaBgView.setVisible(user.tokensValid && !user.isHardLocked)
        zaldeLiaLayout.setVisible(user.tokensValid && !user.isHardLocked)
        reenterDetailsLayout.setVisible(!user.tokensValid && !user.isHardLocked)
        if (user.isHardLocked) {
            reenterDetailsLayout.show()
            reenterDetailsLayout.setTitle(itemView.context.getString(StringIds.lockedMacBusinessTitle))
            reenterDetailsLayout.setMessage(itemView.context.getString(StringIds.lockedMacBusinessSubtitle))
            // The help number is passed as a format argument to the call-button string and is also
            // the value handed to onSelectAccountId.
            reenterDetailsLayout.setActionText(
                itemView.context.getString(
                    StringIds.btnCall,
                    helpNumber
                )
            )
            reenterDetailsLayout.setActionClickListener {
                (itemAdapterListener.get() as? AccountActionListener)?.onSelectAccountId(
                    helpNumber
                )
            }
        } else {
            // For unlocked accounts the same action view opens editing of this user instead of
            // calling.
            reenterDetailsLayout.setActionClickListener {
                (itemAdapterListener.get() as? AccountActionListener)?.onEdit(user)
            }
        }

        // Shown only when pushRegistrationEnabled is exactly false, so a null value keeps the
        // prompt hidden. Its action forwards the user to onDelete.
        viewEnablePushNotification.setVisible(user.tokensValid && user.pushRegistrationEnabled == false)
        viewEnablePushNotification.setActionClickListener {
            (itemAdapterListener.get() as? AccountActionListener)?.onDelete(
                user
            )
        }

        // The label is hidden here but its text is still set to the environment in uppercase.
        txtDebugLabel.setVisible(false)
        txtDebugLabel.text = user.environment.uppercase(Locale.getDefault())
        if (user.tokensValid) {
            // When tokens are valid, seed is required to be non-null; a null seed throws here. A
            // null OTP becomes an empty string, which the formatter leaves as it is.
            val code = repository.generateOtp(user.seed!!).orEmpty()

            txtZaldeLia.text = toFormattedZaldeLia(code)
            txtZaldeLia.contentDescription = DurationFormatter.collapseSpaces(
                txtZaldeLia.text.toString()
            )
            imgCopyZaldeLia.contentDescription =
                imgCopyZaldeLia.context.getString(
                    StringIds.copyZaldeLiaDescription,
                    DurationFormatter.collapseSpaces(txtZaldeLia.text.toString()),
                    txtMac.text
                )

            // Ticks are observed on the main thread because every handler below touches views.
            item.zaldeLiaRepository
                .clockProgress()
                .observeOn(uiThread)
                .subscribe(object : OnSwallowObserver<ClockProgress>() {
                    override fun onSubscribe(d: Disposable) {
                        progressDisposable = d
                    }

                    override fun onNext(clockProgress: ClockProgress) {
                        zaldeLiaBgView.updateProgress(
                            clockProgress.currentPercentageProgress,
                            clockProgress.timeRemainingInMillis
                        )

                        // One animator run fades the code out and back in over BLINK_DURATION.
                        val animator = ObjectAnimator.ofFloat(
                            txtZaldeLia,
                            "alpha",
                            1.0f,
                            0.0f,
                            1.0f
                        )

                        // repeat count will determine the rate at which the textview flickers before regenerating code
                        // it is limited to max 4 and min 0 repeats
                        // just before regenerating a rolling code we are upto 4 flickers to notify the user that
                        // text is being jumbled up and regenerating
                        val repeatCount = min(4, max(0, (clockProgress.timeRemainingInMillis / 1000 - 1).toInt()))
                        // The value is the whole seconds left minus one, clamped to 0..4. For
                        // example, 3500 ms gives 3 - 1 = 2 repeats, 10000 ms gives 9, clamped to
                        // 4, and 500 ms gives -1, clamped to 0.
                        animator.repeatCount = repeatCount
                        animator.duration = BLINK_DURATION
                        // The delay is measured back from expiry by five one-second blinks. For
                        // example, 12000 ms left gives a 7000 ms delay. Four repeats make five
                        // runs, so the blinking ends at 12000 ms, just as the code expires.
                        animator.startDelay = clockProgress.timeRemainingInMillis - (BLINK_COUNT * BLINK_DURATION)
                        animator.start()

                        // The code is regenerated on every tick. The accessibility descriptions
                        // are updated before the visible text changes, so they already name the
                        // new code while the jumble runs.
                        val newCode = toFormattedZaldeLia(repository.generateOtp(user.seed!!).orEmpty())
                        txtZaldeLia.contentDescription =
                            DurationFormatter.collapseSpaces(newCode)
                        imgCopyZaldeLia.contentDescription =
                            imgCopyZaldeLia.context.getString(
                                StringIds.copyZaldeLiaDescription,
                                DurationFormatter.collapseSpaces(newCode),
                                txtMac.text
                            )

                        // The jumble plays only when the shown text differs from the new code, so
                        // ticks within the same code period leave the text untouched.
                        if (txtZaldeLia.text != newCode) {
                            // With a single value the animator has no real start value;
                            // ZaldeLiaEvaluator ignores startValue, so only newCode matters.
                            val jumbleAnimator = ValueAnimator.ofObject(ZaldeLiaEvaluator(), newCode)
                            jumbleAnimator.duration = JUMBLE_TOTAL_DURATION
                            // Each frame writes the evaluator's current value straight into the
                            // text view. The last frame writes newCode.
                            jumbleAnimator.addUpdateListener { txtZaldeLia.text = it.animatedValue as String }
                            jumbleAnimator.start()
                        }
                    }
                })
        }

        imgCopyZaldeLia.setOnClickListener {
            (itemAdapterListener.get() as? AccountActionListener)?.onSelect(user)
        }
    }

    /**
     * Returns null for a null or blank string. Otherwise it decodes the Base64 text with the
     * default flags and hands the bytes to BitmapFactory.
     */
    private fun mapUserProfileStringToBitmap(userProfileAsString: String?): Bitmap? {
        return userProfileAsString?.let {
            if (!userProfileAsString.isBlank()) {
                val decodedUserProfile = Base64.decode(
                    userProfileAsString, Base64.DEFAULT
                )

                BitmapFactory.decodeByteArray(
                    decodedUserProfile,
                    0,
                    decodedUserProfile.size
                )
            } else null
        }
    }

    /**
     * Only a six-character code is split after its third character, for example "123456" becomes
     * "123 456". Any other length, including an empty string, is returned unchanged.
     */
    private fun toFormattedZaldeLia(code: String): String {
        var possibleZaldeLia = code
        if (code.length == ROLLING_CODE_LENGTH) {
            val firstSegment = code.substring(0, 3)
            val secondSegment = code.substring(3, code.length)
            possibleZaldeLia = "$firstSegment$SPACE$secondSegment"
        }

        return possibleZaldeLia
    }

    /**
     * Produces the jumble frames. It is an inner class so it can reuse the outer formatter for its
     * random codes.
     */
    inner class ZaldeLiaEvaluator : TypeEvaluator<String> {

        /**
         * The range 0..10 yields eleven random six-digit codes. They are padded with zeros,
         * formatted, and fixed for the lifetime of this evaluator.
         */
        private val codes: List<String> = (0..10L).map {
            val randomCode = String.format("%06d", Random.nextInt(0..999999))
            toFormattedZaldeLia(randomCode)
        }

        /**
         * Fractions below 1 map onto the eleven codes by rounding fraction times 10. For example,
         * 0.34 gives 3.4, which rounds to index 3, and 0.96 gives index 10. At 1 the real code is
         * returned. startValue is never read.
         */
        override fun evaluate(fraction: Float, startValue: String?, endValue: String): String {
            return if (fraction >= 1f) {
                // animation ends, set the correct rolling code
                endValue
            } else {
                codes[(fraction * (codes.size - 1)).roundToInt()]
            }
        }
    }

    companion object {
        private const val SPACE = " "
        private const val ROLLING_CODE_LENGTH = 6
        /**
         * Together with BLINK_DURATION, this sets how far before expiry the blinking starts: 5 ×
         * 1000 ms = 5000 ms.
         */
        private const val BLINK_COUNT = 5
        private const val BLINK_DURATION = 1000L
        private const val JUMBLE_TOTAL_DURATION = 500L
        /**
         * Works out to 1000 / (5 × 4) = 50 ms.
         */
        private const val JUMBLE_NUMBER_DURATION = BLINK_DURATION / (BLINK_COUNT * 4L)
    }
}
