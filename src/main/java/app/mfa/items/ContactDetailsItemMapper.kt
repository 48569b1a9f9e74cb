/*
 * Turns a contact-details change request into approval rows. An account row comes first if one is
 * set. After that, the state picks one of two paths: an error card with a retry card, or the
 * requested changes. The changes are new phones, then a communication preference or a new email,
 * then one address. When neither details nor an error message is set, only the account row is
 * produced.
 */
package app.mfa.items

import address.AddressFormatter
import android.content.res.Resources
import app.mfa.MfaApprovalView
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.mfa.view.MfaKeyValueItem
import au.com.valrevan.recyclerview.item.MessageCardItem
import au.com.valrevan.recyclerview.item.StatusStyleSet
import au.com.valrevan.recyclerview.item.TryAgainMessageCardItem
import com.valrevan.service.api.user.model.UcdDto
import com.valrevan.service.api.user.model.profile.AddressDto
import com.valrevan.service.api.user.model.profile.MailingAccountAddressDto
import mappers.AddressMapper

class ContactDetailsItemMapper(private val resources: Resources) : PaymentTimelineItems<UcdDto> {

    override fun buildItems(state: DataState<UcdDto>, view: MfaApprovalView?): List<BaseItem<*, *>> {
        val items: ArrayList<BaseItem<*, *>> = arrayListOf()
        state.userAccount?.let { addAccountItem(it, resources, items) }
        when {
            // The error cards show only when no details arrived, so details win over an error
            // message.
            state.details == null && state.errorMessage != null -> {
                items.add(MessageCardItem(message = state.errorMessage!!, styleSet = StatusStyleSet.Error()))
                items.add(TryAgainMessageCardItem())
            }
            state.details != null -> state.details?.let { request ->
                request.workPhone?.let { items.add(MfaKeyValueItem("New work phone", it)) }
                request.homePhone?.let { items.add(MfaKeyValueItem("New home phone", it)) }
                // The consent flag is compared case-insensitively: "Y" shows Online and "n" shows
                // Printed. A consent request with any other flag, or a null flag, adds no
                // preference and no email row. The new email is shown only when there is no
                // consent request at all.
                val consentRequest = request.getConsentRequest()
                when {
                    consentRequest != null && consentRequest.eConsentInd?.lowercase() == "y" -> {
                        addConsentItems(items, consentRequest, "Online")
                    }
                    consentRequest != null && consentRequest.eConsentInd?.lowercase() == "n" -> {
                        addConsentItems(items, consentRequest, "Printed")
                    }
                    consentRequest == null -> {
                        request.getNewEmail()?.let { mail -> items.add(MfaKeyValueItem("New email address", mail)) }
                    }
                }

                // The residential address takes precedence over the mailing address
                val address = request.residentialAddress?.address
                // If the residential address is present but formats to null, no address row is
                // added and the mailing address is not tried.
                when {
                    address != null -> address.formatAddress()?.let {
                        items.add(MfaKeyValueItem("New home address", it))
                    }
                    else -> request.mailingAddress?.address?.formatAddress()?.let {
                        items.add(MfaKeyValueItem("New mailing address", it))
                    }
                }
            }
        }
        return items
    }

    /**
     * Maps the DTO to an address with a new mapper on each call, then formats it. The result may
     * be null, in which case callers skip the row.
     */
    private fun AddressDto.formatAddress(): String? = AddressFormatter.format(AddressMapper().toAddress(this))

    private fun addConsentItems(
        items: ArrayList<BaseItem<*, *>>,
        consentRequest: MailingAccountAddressDto,
        mode: String
    ) {
        items.add(MfaKeyValueItem("New preference", mode))
        // A null or blank email adds no row, so the preference can appear on its own.
        consentRequest.email
            ?.takeUnless { it.isBlank() }
            ?.let { items.add(MfaKeyValueItem("Email", it)) }
    }
}
