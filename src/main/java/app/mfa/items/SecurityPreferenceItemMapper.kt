/*
 * Builds rows for approving a change of security level. An optional account row leads the list.
 * After it comes either an error card with a retry card, or the current and new level rows
 * followed by an explanatory row for three specific level changes. The three constructor flags
 * only change the message for a Paranoid to Intermediate change.
 */
package app.mfa.items

import android.content.res.Resources
import app.mfa.MfaApprovalView
import app.res.StringIds
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.mfa.view.MfaKeyValueItem
import au.com.valrevan.recyclerview.item.MessageCardItem
import au.com.valrevan.recyclerview.item.StatusStyleSet
import au.com.valrevan.recyclerview.item.TryAgainMessageCardItem
import com.valrevan.service.api.securitysettings.model.SecurityPreferenceDto
import com.valrevan.service.api.securitysettings.model.SecurityPreferenceUpdateDto

/**
 * The flags are fixed at construction, so a change in challenge settings needs a new mapper.
 */
class SecurityPreferenceItemMapper(
    private val resources: Resources,
    private val isChallengeRemoved: Boolean,
    private val isChallengedByPhone: Boolean,
    private val isChallengedByEmail: Boolean
) : PaymentTimelineItems<SecurityPreferenceUpdateDto> {
    override fun buildItems(data: DataState<SecurityPreferenceUpdateDto>, listActions: MfaApprovalView?): List<BaseItem<*, *>> {

        val items = mutableListOf<BaseItem<*, *>>()


        // The account row is added before the error check, so it leads the list even when an error
        // card follows.
        data.userAccount?.let {
            addAccountItem(it, resources, items)
        }

        val details = data.details
        val errorMessage = data.errorMessage

        when {
            // Both cards are added only when details are missing and an error exists. When both
            // are null, only the account row, if any, is returned.
            details == null && errorMessage != null -> {
                items += MessageCardItem(styleSet = StatusStyleSet.Error(),
                    message = errorMessage)

                items += TryAgainMessageCardItem()

            }

            details != null -> {

                details.oldValue?.let {
                    val currentLevel = SecurityPreferenceDto.mapSecurityLevelToSecurityLevelName(it)
                    val currentLevelItem = MfaKeyValueItem(
                        title = "Current security level",
                        subtitle = currentLevel
                    )
                    items += currentLevelItem
                }
                details.value?.let {
                    val newLevel = SecurityPreferenceDto.mapSecurityLevelToSecurityLevelName(it)
                    val newLevelItem = MfaKeyValueItem(
                        title = "New security level",
                        subtitle = newLevel
                    )
                    items += newLevelItem
                }

                // The comparisons use the raw oldValue and value strings, not the mapped names.
                // For example, old "Intermediate" and new "Basic" add the intermediate-to-basic
                // message, while any other pair, including upgrades, adds no extra row.
                if (details.oldValue != null && details.value != null){
                    val old = details.oldValue
                    val new = details.value

                    if (old == "Paranoid" && new == "Basic"){
                        // An empty title makes the row show only the explanatory message.
                        val checkItem = MfaKeyValueItem(title = "",
                            subtitle = resources.getString(StringIds.mfa_security_paranoid_to_basic))
                        items += checkItem
                    } else if(old == "Intermediate" && new == "Basic"){
                        val checkItem = MfaKeyValueItem(title = "",
                            subtitle = resources.getString(StringIds.mfa_security_intermediate_to_basic))
                        items += checkItem
                    } else if(old == "Paranoid" && new == "Intermediate"){

                        // A removed challenge takes precedence over the other flags. Otherwise,
                        // the not-challenged text is used only when both phone and email are
                        // false, and either flag being true selects the challenged text.
                        val value = if(isChallengeRemoved){
                            resources.getString(StringIds.mfa_security_challenge_removed)
                        } else if (!isChallengedByPhone && !isChallengedByEmail) {
                            resources.getString(StringIds.mfa_security_not_challenged_by_phone_or_email)
                        } else {
                            resources.getString(StringIds.mfa_security_challenged_by_phone_or_email)
                        }

                        val checkItem = MfaKeyValueItem(title = "No longer challenged on", subtitle = value)
                        items += checkItem
                    }
                }
            }
        }

        return items
    }

    companion object
}
