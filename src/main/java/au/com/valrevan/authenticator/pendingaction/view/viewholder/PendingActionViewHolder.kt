/*
 * Binds one pending action and its user account into a list row. setContent takes the title from
 * the action's description or its action code. It builds the message from the creation time and an
 * account label, decodes the account's Base64 profile picture into the image view, and forwards
 * taps to a JaldaLixActionHandler. Only two things carry over between binds: the image
 * subscription, which each bind cancels before starting its own, and the click listener, which
 * each bind replaces. KronosTimeSupplier supplies the current time for the relative timestamp.
 */
package au.com.valrevan.authenticator.pendingaction.view.viewholder

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.authenticator.R
import app.callbacks.BaseViewHolder
import au.com.valrevan.authenticator.pendingaction.view.item.PendingActionItem
import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import au.com.valrevan.repository.mfa.model.getMfaTimeInMillis
import au.com.valrevan.utils.DateTimeUtils
import au.com.valrevan.utils.getThemeAttributeResourceId
import au.com.valrevan.widget.BezelImageView
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.subscribeBy
import jaldalix.JaldaLixActionHandler
import io.reactivex.Single
import logging.ErrorLogger

class PendingActionViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup
) : BaseViewHolder<PendingActionItem>(inflater, R.layout.view_holder_pending_action, parent) {
    /**
     * The views are found on first access and reused for every later bind of this holder.
     */
    private val txtTitle: TextView by lazy { itemView.findViewById<TextView>(R.id.pending_action_title) }
    private val txtMessage: TextView by lazy { itemView.findViewById<TextView>(R.id.pending_action_message) }
    private val imgProfile: BezelImageView by lazy { itemView.findViewById<BezelImageView>(R.id.pending_action_profile_image) }

    /**
     * Holds the image subscription from the latest bind so the next bind can cancel it. It is null
     * until the first bind.
     */
    private var getProfilePictureDisposable: Disposable? = null

    // Decodes the Base64 profile picture; empty when there is none
    private fun mapUserProfileStringToBitmap() = Function<Optional<String>, Optional<Bitmap>> {
        (it.value?.let { imageString ->
            if (imageString.isNotBlank()) {
                // Base64.decode throws on malformed input. The exception reaches onError, which
                // logs it and shows the default picture.
                val decoded = Base64.decode(imageString, Base64.DEFAULT)
                // decodeByteArray returns null when the bytes are not a decodable image, and
                // toOptional turns that into None, so the row falls back to the default picture.
                BitmapFactory.decodeByteArray(decoded, 0, decoded.size).toOptional()
            } else None
        } ?: None)
    }

    /**
     * Shows the bundled placeholder tinted by the theme's profile_picture_tint attribute. A later
     * bind that shows a real bitmap has to clear this tint again.
     */
    private fun setDefaultProfilePicture() {
        imgProfile.setImageResource(R.drawable.default_profile_picture)
        imgProfile.imageTintList = ResourcesCompat.getColorStateList(
            itemView.resources,
            itemView.context.getThemeAttributeResourceId(R.attr.profile_picture_tint),
            itemView.context.theme
        )
    }

    /**
     * Can run many times on one recycled holder, so every view property it touches is set on each
     * call and nothing is left over from a previous item.
     */
    internal fun setContent(item: PendingActionItem, itemAdapterListener: ItemAdapterListener) {
        val pendingAction = item.item
        val userAccount = item.userAccount

        // The activity description, when present, is used as the title
        pendingAction.activityDescription?.let { description ->
            txtTitle.text = description
        } ?: run {
            // Reached only when activityDescription is null, so an empty description still wins.
            // Several action codes share one string, and any value not listed falls to
            // action_generic.
            txtTitle.setText(
                when (pendingAction.action) {
                    "CHANGE_PASSWORD", "CHANGE_TEMP_PASSWORD" -> R.string.action_change_password
                    "AIP_BPAY_CREATE", "AIP_EFT_CREATE" -> R.string.action_aip_payment_create
                    "BFS_PAYMENT_CREATE", "BFS_FILE_PAYMENT_CREATE", "BFS_CHEQUE_PAYMENT_CREATE",
                    "BFS_BULK_BPAY_PAYMENT", "BFS_RTGS_PAYMENT_CREATE", "BFS_INTERNATIONAL_PAYMENT_CREATE", "BFS_GROUP_PAYMENT_CREATE" ->
                        R.string.action_bfs_payment
                    "BFS_PAYEE_CREATE" -> R.string.action_bfs_payee_create
                    "BFS_PAYEE_UPDATE" -> R.string.action_bfs_payee_update
                    "TD_ACCOUNT_OPENING", "NTB_ACCOUNT_OPENING", "TXN_ACCOUNT_OPENING", "SAVINGS_ACCOUNT_OPENING", "CMA_ACCOUNT_OPENING", "BSA_OPENING",
                    "SAVINGS_ACCOUNT_OPENING_APPROVAL", "OFFSET_ACCOUNT_OPENING", "OFFSET_ACCOUNT_OPENING_APPROVAL" ->
                        R.string.action_account_opening
                    "BFS_BULK_APPROVAL_CREATE" -> R.string.action_bfs_bulk_approval_create
                    "BFS_CHEQUE_ACCOUNT_CLOSE", "BFS_INVESTMENT_ACCOUNT_CLOSE", "BFS_TERM_DEPOSIT_ACCOUNT_CLOSE",
                    "BFS_AT_CALL_ACCOUNT_CLOSE" -> R.string.action_bfs_account_close
                    "BFS_CHEQUE_ACCOUNT_OPEN", "BFS_AT_CALL_ACCOUNT_OPEN", "BFS_TERM_DEPOSIT_ACCOUNT_OPEN" -> R.string.action_bfs_account_open
                    "BFS_TERM_DEPOSIT_PARTIAL_WITHDRAWAL" -> R.string.action_bfs_term_deposit_partial_withdrawal
                    "CLOSE_TRANSACTION_ACCOUNT" -> R.string.action_close_transaction_account
                    "CLOSE_BSA_ACCOUNT" -> R.string.action_close_bsa_account
                    "CLOSE_OFFSET_ACCOUNT" -> R.string.action_close_offset_account
                    "CLOSE_SAVINGS_ACCOUNT" -> R.string.action_close_savings_account
                    "ACCOUNT_INCOME_REDIRECTION" -> R.string.action_account_income_redirection
                    "PENSION_PAYMENT" -> R.string.action_pension_payment
                    "CARD_PIN_CHANGE" -> R.string.action_card_pin_change
                    "CARD_IN_APP_CREDENTIALS" -> R.string.action_card_in_app_credentials
                    "CARD_ACTIVATION" -> R.string.action_card_activation
                    "CARD_ACTIVATION_V2" -> R.string.action_card_activation_v2
                    "CDR_LOGIN" -> R.string.action_cdr_login
                    "BROWSER_REGISTRATION" -> R.string.action_browser_registration
                    "PAYTO_AUTHENTICATE", "PAYTO_AUTHENTICATE_AMEND" -> R.string.action_payto_authenticate
                    "DEVICE_VERIFICATION_V3", "DEVICE_VERIFICATION" -> R.string.action_device_verification
                    "BIOMETRICS_DEREGISTRATION" -> R.string.action_biometrics_deregistration
                    "DEVICE_DEREGISTER" -> R.string.action_device_deregister
                    "CONNECTIVITY_FORM_AUTHORISATION" -> R.string.action_connectivity_form_authorisation
                    "ONLINE_CARD_TRANSACTION_PAYMENT" -> R.string.action_online_card_transaction_payment
                    "ONLINE_CARD_TRANSACTION_NON_PAYMENT" -> R.string.action_online_card_transaction_non_payment
                    "FORGOT_PASSWORD" -> R.string.action_forgot_password
                    "PAYMENT" -> R.string.action_payment
                    "VARIABLE_RATE_REVIEW" -> R.string.action_variable_rate_review
                    "SF_CLIENT_IDENTITY_VERIFICATION" -> R.string.action_sf_client_identity_verification
                    "ESI_CRED_GENERATION" -> R.string.action_esi_cred_generation
                    "UPDATE_SECURITY_PREFERENCE" -> R.string.action_update_security_preference
                    "UCD" -> R.string.action_ucd
                    "GIFTCARD" -> R.string.action_giftcard
                    else -> R.string.action_generic
                }
            )
        }

        // The prefix is the creation time as relative text plus " • ", or nothing when
        // getMfaTimeInMillis returns null; KronosTimeSupplier(item) supplies the current time for
        // that text. Payee create or update reads "<time> •
        // <created_by_you>\n<login_hint_mechanism>: <macId>". Every other action gets one line
        // labelled with the account alias, or with mac when the alias is null or blank (an alias
        // of "  " shows mac).
        val message = getMfaTimeInMillis(pendingAction.createdTime)
            .let { if (it == null) "" else "${DateTimeUtils.run { it.formatRelativeTime(false, KronosTimeSupplier(item)) }} • " } +
                when (pendingAction.action) {
                    "BFS_PAYEE_CREATE", "BFS_PAYEE_UPDATE" -> {
                        // The payee branch takes macId from the pending action itself and not from
                        // userAccount.
                        val payeeString = itemView.resources.getString(R.string.created_by_you)
                        // Payee changes show the MAC id carried by the pending action
                        "$payeeString\n${itemView.resources.getString(R.string.login_hint_mechanism)}: ${item.item.macId}"
                    }
                    else -> {
                        "${itemView.resources.getString(R.string.login_hint_mechanism)}: ${
                            userAccount.alias?.let {
                                if (it.isNotBlank()) it else null
                            } ?: userAccount.mac
                        }"
                    }
                }
        txtMessage.text = message

        // Cancels the previous bind's image work. observeOn posts the result to the main thread
        // later, so without this a recycled row could show an earlier account's picture.
        getProfilePictureDisposable?.dispose()
        // The map step comes after observeOn, so the Base64 and bitmap decoding run on the main
        // thread. A null profilePicture becomes None and shows the default picture.
        getProfilePictureDisposable = Single.just(userAccount.profilePicture.toOptional())
            .observeOn(AndroidSchedulers.mainThread())
            .map(mapUserProfileStringToBitmap())
            .subscribeBy(
                onError = {
                    ErrorLogger.log(
                        it,
                        "PendingActionViewHolder",
                        "Failed to load profile image"
                    )
                    setDefaultProfilePicture()
                },
                onSuccess = {
                    it.value?.let { bitmap ->
                        imgProfile.setImageBitmap(bitmap)
                        // Clears the placeholder tint that a previous bind may have left on this
                        // reused view; otherwise the photo would be tinted.
                        imgProfile.imageTintList = null
                    } ?: setDefaultProfilePicture()
                }
            )

        // Set again on each bind so a tap acts on the current action. A tap does nothing when the
        // listener's target is not a JaldaLixActionHandler.
        itemView.setOnClickListener {
            (itemAdapterListener.get() as? JaldaLixActionHandler)?.handle(pendingAction)
        }
    }

}
