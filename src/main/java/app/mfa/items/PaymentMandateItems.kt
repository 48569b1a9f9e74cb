/*
 * Builds the rows of a payment mandate detail list, one function per section, each adding at most
 * one key-value item to the caller's list. Every section reads the mandate's pendingChanges
 * alongside its stored fields and writes one line per present current value. Directly after each
 * current line it writes the matching pending-helper text inside priorValueStyle, so that text
 * shows struck through in the prior-value style. The builder is frozen into a SpannedString and
 * dropped when empty, so a section with nothing to show adds no row. buildSubtitle marks a row
 * whenever any of the pending fields it is given is non-null.
 */
package app.mfa.items

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ImageSpan
import android.text.style.StrikethroughSpan
import android.text.style.TextAppearanceSpan
import app.payment2.capitalizeFirst
import app.payment2.nullIfBlank
import app.res2.ColorValues
import app.res2.ResourceIds
import app.res2.ThemeAttributes
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.chainreaction.keyvalue.KeyDoubleValueItem
import au.com.valrevan.mfa.view.MfaKeyValueItem
import au.com.valrevan.repository.accounts.model.Account
import au.com.valrevan.repository.payto.model.PaymentMandate
import au.com.valrevan.utils.ResourceProvider
import au.com.valrevan.utils.firstNonNull
import au.com.valrevan.utils.format
import au.com.valrevan.utils.formatChangedValue
import au.com.valrevan.utils.formatRemovableDate
import au.com.valrevan.utils.formatStartDate
import au.com.valrevan.utils.getAmountRange
import au.com.valrevan.utils.getEndDateText
import au.com.valrevan.utils.getFromAccountDetails
import au.com.valrevan.utils.getScheduleDescription
import au.com.valrevan.utils.textIdentifier
import au.com.valrevan.utils.formatTimeOfDay
import au.com.valrevan.utils.getThemeAttributeData
import au.com.valrevan.utils.pendingAmountText
import au.com.valrevan.utils.pendingDebtorName
import au.com.valrevan.utils.pendingDebtorReference
import au.com.valrevan.utils.pendingDescription
import au.com.valrevan.utils.pendingExtensionText
import au.com.valrevan.utils.pendingFirstAmount
import au.com.valrevan.utils.pendingFirstPaymentDateText
import au.com.valrevan.utils.pendingFrequencyText
import au.com.valrevan.utils.pendingLastAmount
import au.com.valrevan.utils.pendingLastPaymentDate
import au.com.valrevan.utils.pendingPartyNames
import au.com.valrevan.utils.pendingPaymentNotExecutedBefore
import au.com.valrevan.utils.pendingPurposeCode
import au.com.valrevan.utils.pendingStartDate
import au.com.valrevan.utils.pendingTransferArrangement
import au.com.valrevan.utils.pendingUltimateDebtorName
import au.com.valrevan.utils.resolveRemovableValue
import time.ServerTime

fun addAmountRange(
    mandate: PaymentMandate,
    resourceProvider: ResourceProvider,
    context: Context,
    items: MutableList<BaseItem<*, *>>,
) {
    // Null when the mandate has no pending changes; every updated?.field read below is then null,
    // and buildSubtitle returns an empty subtitle for this row.
    val updated = mandate.pendingChanges

    // Both amounts are resolved up front because the placeholder branch below runs only when both
    // of them come back null.
    val currentAmount = resolveRemovableValue(updated?.amount, mandate.amount)
    val currentMaxAmount = resolveRemovableValue(updated?.maxAmount, mandate.maxAmount)

    SpannableStringBuilder()
        .apply {
            // The range text becomes the first line; appendLineIfPresent leaves it out only when
            // the value handed to it is null.
            appendLineIfPresent(
                resourceProvider.getAmountRange(currentAmount, currentMaxAmount).capitalizeFirst(),
            )
            // With neither amount present, an icon and a notice-styled string are appended after
            // whatever the range line produced, so the row still appears instead of being dropped
            // as empty.
            if (currentAmount == null && currentMaxAmount == null) {
                val placeholderIcon = ImageSpan(context, ColorValues.placeholderIcon)
                // start is captured before the space is appended, so the ImageSpan covers exactly
                // that one character; on an empty builder that is offsets 0 to 1, and the image is
                // drawn in place of the space.
                var start = length
                append(" ")
                setSpan(placeholderIcon, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                val placeholderStyle = TextAppearanceSpan(
                    context,
                    context.getThemeAttributeData(ThemeAttributes.noticeStyleAttr),
                )
                // start moves to the current end so the notice style covers the separating space,
                // the notice string and its line break, but not the icon character.
                start = length
                append(" ")
                append(resourceProvider.getResourceString(ResourceIds.resourceId2131888473))
                append('\n')
                setSpan(placeholderStyle, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            // The prior amount text goes directly under the current range so the old and new
            // values read as a pair.
            priorValueStyle(context) {
                appendLineIfPresent(mandate.pendingAmountText(resourceProvider))
            }
        }.let(::SpannedString)
        .takeIf { it.isNotEmpty() }
        ?.let { value ->
            val title = resourceProvider.getResourceString(ResourceIds.resourceId2131887219)
            // Both the amount and the maxAmount pending fields feed the subtitle, so a pending
            // change to either one marks the row.
            MfaKeyValueItem(
                title = title,
                value = value,
                subtitle =
                    listOf(updated?.amount, updated?.maxAmount).buildSubtitle(
                        resourceProvider,
                    ),
            )
        }?.let(items::add)
}

fun addTransferArrangement(
    mandate: PaymentMandate,
    resourceProvider: ResourceProvider,
    context: Context,
    items: MutableList<BaseItem<*, *>>,
) {
    // Same pattern as the amount section with a single field: one current line, one prior line,
    // one pending field for the subtitle.
    val updated = mandate.pendingChanges
    val currentTransferArrangementValue =
        resolveRemovableValue(updated?.transferArrangement, mandate.transferArrangement)
    SpannableStringBuilder()
        .apply {
            // Only a null resolved value leaves this line out; any non-null value adds a line and
            // makes the row appear.
            appendLineIfPresent(currentTransferArrangementValue)
            priorValueStyle(context) { appendLineIfPresent(mandate.pendingTransferArrangement()) }
        }.let(::SpannedString)
        .takeIf { it.isNotEmpty() }
        ?.let { value ->
            val title = resourceProvider.getResourceString(ResourceIds.resourceId2131887220)
            MfaKeyValueItem(
                title = title,
                value = value,
                subtitle = listOf(updated?.transferArrangement).buildSubtitle(resourceProvider),
            )
        }?.let(items::add)
}

/**
 * Besides adding the row, returns the built text, or null when nothing was appended, so the caller
 * can reuse it.
 */
fun addDescription(
    mandate: PaymentMandate,
    resourceProvider: ResourceProvider,
    context: Context,
    items: MutableList<BaseItem<*, *>>,
): SpannedString? {
    val updated = mandate.pendingChanges
    val currentDescriptionValue = firstNonNull(updated?.description, mandate.description)
    return SpannableStringBuilder()
        .apply {
            // Passed through nullIfBlank before appending because appendLineIfPresent skips only
            // null; any non-null string, even an empty one, appends a line break and would make
            // the builder non-empty, giving a row with no visible text.
            appendLineIfPresent(currentDescriptionValue?.nullIfBlank())
            priorValueStyle(context) { appendLineIfPresent(mandate.pendingDescription()) }
        }.let(::SpannedString)
        .takeIf { it.isNotEmpty() }
        ?.also { value ->
            val title = resourceProvider.getResourceString(ResourceIds.resourceId2131887221)
            items.add(
                MfaKeyValueItem(
                title = title,
                    value = value,
                    subtitle = listOf(updated?.description).buildSubtitle(resourceProvider),
                ),
            )
        }
}

fun addFirstLastAmount(
    mandate: PaymentMandate,
    resourceProvider: ResourceProvider,
    context: Context,
    items: MutableList<BaseItem<*, *>>,
) {
    val updated = mandate.pendingChanges
    val currentFirstAmount = resolveRemovableValue(updated?.firstAmount, mandate.firstAmount)
    val currentLastAmount = resolveRemovableValue(updated?.lastAmount, mandate.lastAmount)
    SpannableStringBuilder()
        .apply {
            // Current and prior first amounts go through the same format string, so the two lines
            // differ only in the prior-value styling.
            appendLineIfPresent(
                currentFirstAmount
                    ?.let {
                        resourceProvider.getResourceString(
                            ResourceIds.resourceId2131888477,
                            it.format(),
                        )
                    },
            )
            // Line order is current first, prior first, current last, prior last, keeping each
            // prior value under the value that replaces it.
            priorValueStyle(context) {
                appendLineIfPresent(
                    mandate.pendingFirstAmount()
                        ?.let {
                            resourceProvider.getResourceString(
                                ResourceIds.resourceId2131888477,
                                it.format(),
                            )
                        },
                )
            }
            // A null resolved last amount skips its line, yet the row still appears if the first
            // amount or either prior line produced text.
            appendLineIfPresent(
                currentLastAmount
                    ?.let {
                        resourceProvider.getResourceString(
                            ResourceIds.resourceId2131888479,
                            it.format(),
                        )
                    },
            )
            priorValueStyle(context) {
                appendLineIfPresent(
                    mandate.pendingLastAmount()
                        ?.let {
                            resourceProvider.getResourceString(
                                ResourceIds.resourceId2131888479,
                                it.format(),
                            )
                        },
                )
            }
        }.let(::SpannedString)
        .takeIf { it.isNotEmpty() }
        ?.let { value ->
            val title = resourceProvider.getResourceString(ResourceIds.resourceId2131887222)
            // The subtitle marks the row when either the first or the last amount has a pending
            // change.
            MfaKeyValueItem(
                title = title,
                value = value,
                subtitle = listOf(updated?.firstAmount, updated?.lastAmount).buildSubtitle(resourceProvider),
            )
        }?.also(items::add)
}

fun addPaymentDates(
    mandate: PaymentMandate,
    resourceProvider: ResourceProvider,
    context: Context,
    items: MutableList<BaseItem<*, *>>,
) {
    val updated = mandate.pendingChanges
    SpannableStringBuilder()
        .apply {
            // formatRemovableDate gets both the pending field and the stored date; isFirstPayment
            // is true only for this first-payment line and false for the last-payment line below.
            appendLineIfPresent(
                resourceProvider.formatRemovableDate(isFirstPayment = true, field = updated?.firstPaymentDate, date = mandate.firstPaymentDate),
            )
            priorValueStyle(context) {
                appendLineIfPresent(mandate.pendingFirstPaymentDateText(resourceProvider))
            }
            appendLineIfPresent(
                resourceProvider.formatRemovableDate(isFirstPayment = false, field = updated?.lastPaymentDate, date = mandate.lastPaymentDate),
            )
            priorValueStyle(context) {
                appendLineIfPresent(mandate.pendingLastPaymentDate(resourceProvider))
            }
        }.let(::SpannedString)
        .takeIf { it.isNotEmpty() }
        ?.let { value ->
            val title = resourceProvider.getResourceString(ResourceIds.resourceId2131887223)
            // Either pending date field marks the row.
            MfaKeyValueItem(
                title = title,
                value = value,
                subtitle =
                    listOf(
                        updated?.firstPaymentDate,
                        updated?.lastPaymentDate,
                    ).buildSubtitle(resourceProvider),
            )
        }?.also(items::add)
}

fun addDebtorDetails(
    mandate: PaymentMandate,
    accounts: List<Account>?,
    context: Context,
    resourceProvider: ResourceProvider,
    items: MutableList<BaseItem<*, *>>,
) {
    val updated = mandate.pendingChanges
    val currentDebtorName = firstNonNull(updated?.debtorName, mandate.debtorName)
    // accounts.orEmpty() hands the lookup an empty list when the caller passes null accounts.
    val accountDetails =
        resourceProvider.getFromAccountDetails(mandate, accounts.orEmpty())

    SpannableStringBuilder()
        .apply {
            // The account name comes before the debtor name; alias and account id follow the
            // debtor name and its prior line.
            appendLineIfPresent(accountDetails?.debtorAccountName)
            appendLineIfPresent(currentDebtorName)
            // Only the debtor name has a prior-value line; the three accountDetails lines are
            // shown without one.
            priorValueStyle(context) { appendLineIfPresent(mandate.pendingDebtorName()) }
            appendLineIfPresent(accountDetails?.payIdAlias)
            appendLineIfPresent(accountDetails?.debtorAccountId)
        }.let(::SpannedString)
        .takeIf { it.isNotEmpty() }
        ?.let { value ->
            val title = resourceProvider.getResourceString(ResourceIds.resourceId2131887224)
            // Only debtorName feeds the subtitle, so account details never mark this row as
            // changed.
            MfaKeyValueItem(
                title = title,
                value = value,
                subtitle = listOf(updated?.debtorName).buildSubtitle(resourceProvider),
            )
        }?.also(items::add)
}

/**
 * Returns the built text, or null when empty, in addition to adding the row.
 */
fun addInitiatingParty(
    mandate: PaymentMandate,
    resourceProvider: ResourceProvider,
    context: Context,
    items: MutableList<BaseItem<*, *>>,
): SpannedString? {
    val updated = mandate.pendingChanges
    val currentInitiatingPartyName = firstNonNull(updated?.initiatingPartyName, mandate.initiatingPartyName)
    val currentUltimateCreditor = firstNonNull(updated?.ultimateCreditor, mandate.ultimateCreditor)
    return SpannableStringBuilder()
        .apply {
            // formatChangedValue merges the initiating party name and the ultimate creditor into a
            // single current line.
            appendLineIfPresent(resourceProvider.formatChangedValue(currentInitiatingPartyName, currentUltimateCreditor))
            priorValueStyle(context) { appendLineIfPresent(mandate.pendingPartyNames(resourceProvider)) }
        }.let(::SpannedString)
        .takeIf { it.isNotEmpty() }
        ?.also { value ->
            val title = resourceProvider.getResourceString(ResourceIds.resourceId2131887225)
            // Uses KeyDoubleValueItem, not MfaKeyValueItem: the built text is line1, the stored
            // shortDescription is line2 whatever the pending changes, and the change marker goes
            // into pillText.
            items.add(
                KeyDoubleValueItem(
                    title = title,
                    line1 = value,
                    line2 = mandate.shortDescription,
                    pillText =
                        listOf(updated?.initiatingPartyName, updated?.ultimateCreditor)
                            .buildSubtitle(resourceProvider),
                ),
            )
        }
}

fun addDebtorReference(
    mandate: PaymentMandate,
    resourceProvider: ResourceProvider,
    context: Context,
    items: MutableList<BaseItem<*, *>>,
) {
    val updated = mandate.pendingChanges
    // Single-field section: the current reference line, then its prior line, with debtorReference
    // alone feeding the subtitle.
    val currentDebtorReferenceValue = firstNonNull(updated?.debtorReference, mandate.debtorReference)
    SpannableStringBuilder()
        .apply {
            appendLineIfPresent(currentDebtorReferenceValue)
            priorValueStyle(context) { appendLineIfPresent(mandate.pendingDebtorReference()) }
        }.let(::SpannedString)
        .takeIf { it.isNotEmpty() }
        ?.let { value ->
            val title = resourceProvider.getResourceString(ResourceIds.resourceId2131887227)
            MfaKeyValueItem(
                title = title,
                value = value,
                subtitle = listOf(updated?.debtorReference).buildSubtitle(resourceProvider),
            )
        }?.also(items::add)
}

fun addPurpose(
    mandate: PaymentMandate,
    resourceProvider: ResourceProvider,
    context: Context,
    items: MutableList<BaseItem<*, *>>,
): SpannedString? {
    // Returns the built text, or null when empty, in addition to adding the row.
    val updated = mandate.pendingChanges
    val currentPurpose = firstNonNull(updated?.purpose, mandate.purpose)
    return SpannableStringBuilder()
        .apply {
            // The current purpose is shown through the string at its textIdentifier, while the
            // pendingPurposeCode result is passed to getResourceString directly.
            appendLineIfPresent(
                currentPurpose
                    ?.let { resourceProvider.getResourceString(it.textIdentifier) },
            )
            priorValueStyle(context) {
                appendLineIfPresent(
                    mandate.pendingPurposeCode()
                        ?.let { resourceProvider.getResourceString(it) },
                )
            }
        }.let(::SpannedString)
        .takeIf { it.isNotEmpty() }
        ?.also { value ->
            val title = resourceProvider.getResourceString(ResourceIds.resourceId2131887226)
            items.add(
                MfaKeyValueItem(
                title = title,
                    value = value,
                    subtitle = listOf(updated?.purpose).buildSubtitle(resourceProvider),
                ),
            )
        }
}

fun addUltimateDebtorName(
    mandate: PaymentMandate,
    resourceProvider: ResourceProvider,
    context: Context,
    items: MutableList<BaseItem<*, *>>,
) {
    val updated = mandate.pendingChanges
    // The debtor name is read here only to compare it with the ultimate debtor name below.
    val currentDebtorName = firstNonNull(updated?.debtorName, mandate.debtorName)
    val currentUltimateDebtorName = firstNonNull(updated?.ultimateDebtorName, mandate.ultimateDebtorName)
    SpannableStringBuilder()
        .apply {
            // An ultimate debtor name equal to the current debtor name is hidden; for example,
            // both being the same name leaves no current line. The row still appears if the prior
            // line below has text.
            appendLineIfPresent(
                currentUltimateDebtorName
                    ?.takeUnless { it == currentDebtorName },
            )
            priorValueStyle(context) { appendLineIfPresent(mandate.pendingUltimateDebtorName()) }
        }.let(::SpannedString)
        .takeIf { it.isNotEmpty() }
        ?.let { value ->
            val title = resourceProvider.getResourceString(ResourceIds.resourceId2131887228)
            // debtorName is listed as well, so a pending debtor name change marks this row even
            // when the ultimate debtor name has no pending change.
            MfaKeyValueItem(
                title = title,
                value = value,
                subtitle =
                    listOf(
                        updated?.debtorName,
                        updated?.ultimateDebtorName,
                    ).buildSubtitle(resourceProvider),
            )
        }?.also(items::add)
}

fun addScheduleDetails(
    mandate: PaymentMandate,
    serverTime: ServerTime,
    resourceProvider: ResourceProvider,
    context: Context,
    items: MutableList<BaseItem<*, *>>,
) {
    val updated = mandate.pendingChanges
    // The extension flag, the three removable schedule parts and the derived texts are all worked
    // out before the builder starts.
    val currentAutomaticExtensionIndicator = firstNonNull(
        updated?.automaticExtensionIndicator,
        mandate.automaticExtensionIndicator,
    )
    val currentAtPointInTime = resolveRemovableValue(updated?.atPointInTime, mandate.atPointInTime)
    val currentPaymentsPerPeriod = resolveRemovableValue(updated?.paymentsPerPeriod, mandate.paymentsPerPeriod)
    val currentPaymentNotExecutedBefore = resolveRemovableValue(
        updated?.paymentNotExecutedBefore,
        mandate.paymentNotExecutedBefore,
    )
    // Frequency, atPointInTime and paymentsPerPeriod combine into one description line rather than
    // three separate lines.
    val frequencyText = resourceProvider.getScheduleDescription(firstNonNull(updated?.frequency, mandate.frequency),
        currentAtPointInTime,
        currentPaymentsPerPeriod,
    )
    // The time-of-day value is formatted with serverTime; a null result skips its line below.
    val currentPaymentNotExecutedBeforeText =
        formatTimeOfDay(currentPaymentNotExecutedBefore, serverTime)
    val startDate = firstNonNull(updated?.startDate, mandate.startDate)?.formatStartDate()
    // A null extension indicator counts as false before the end-date text is built.
    val automaticExtensionIndicator = currentAutomaticExtensionIndicator ?: false
    val endDate = resolveRemovableValue(updated?.endDate, mandate.endDate)
    // The end date and the extension flag yield one combined line instead of two.
    val currentEndDateOrExtensionValue = resourceProvider.getEndDateText(automaticExtensionIndicator, endDate)
    SpannableStringBuilder()
        .apply {
            // Four current lines, in the order frequency, not-before time, start date, end date or
            // extension, each followed at once by its prior line.
            appendLineIfPresent(frequencyText)
            priorValueStyle(context) { appendLineIfPresent(mandate.pendingFrequencyText(resourceProvider)) }
            appendLineIfPresent(
                currentPaymentNotExecutedBeforeText
                    ?.let {
                        resourceProvider.getResourceString(
                            ResourceIds.resourceId2131888483,
                            it,
                        )
                    },
            )
            priorValueStyle(context) {
                appendLineIfPresent(
                    mandate.pendingPaymentNotExecutedBefore(serverTime)
                        ?.let {
                            resourceProvider.getResourceString(
                                ResourceIds.resourceId2131888483,
                                it,
                            )
                        },
                )
            }
            appendLineIfPresent(
                startDate
                    ?.let {
                        resourceProvider.getResourceString(
                            ResourceIds.resourceId2131888484,
                            it,
                        )
                    },
            )
            priorValueStyle(context) {
                appendLineIfPresent(
                    mandate.pendingStartDate()
                        ?.let {
                            resourceProvider.getResourceString(
                                ResourceIds.resourceId2131888484,
                                it,
                            )
                        },
                )
            }
            appendLineIfPresent(currentEndDateOrExtensionValue)
            priorValueStyle(context) { appendLineIfPresent(mandate.pendingExtensionText(resourceProvider)) }
        }.let(::SpannedString)
        .takeIf { it.isNotEmpty() }
        ?.let { value ->
            val title = resourceProvider.getResourceString(ResourceIds.resourceId2131887229)
            // All seven schedule fields feed the subtitle, so a pending change to any of them
            // marks the row.
            MfaKeyValueItem(
                title = title,
                value = value,
                subtitle =
                    listOf(
                        updated?.frequency,
                        updated?.startDate,
                        updated?.endDate,
                        updated?.automaticExtensionIndicator,
                        updated?.atPointInTime,
                        updated?.paymentsPerPeriod,
                        updated?.paymentNotExecutedBefore,
                    ).buildSubtitle(resourceProvider),
            )
        }?.also(items::add)
}

// Appends the builder's content struck through and in the prior-value text appearance.
private fun SpannableStringBuilder.priorValueStyle(
    context: Context,
    builderFunction: SpannableStringBuilder.() -> Unit,
): SpannableStringBuilder {
    // Both start offsets are taken before builderFunction runs, and the spans are set after it, so
    // each span covers exactly what the block appended, including its trailing line breaks.
    val strikethroughSpan = StrikethroughSpan()
    val strikethroughStart = length
    val surroundingStyleSpan = TextAppearanceSpan(
        context,
        context.getThemeAttributeData(ThemeAttributes.priorValueStyleAttr),
    )
    val surroundingStyleStart = length
    builderFunction()
    // When the block appends nothing, both spans have zero length at the end of the text;
    // SPAN_INCLUSIVE_EXCLUSIVE permits that, whereas SPAN_EXCLUSIVE_EXCLUSIVE would make setSpan
    // throw.
    setSpan(surroundingStyleSpan, surroundingStyleStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    setSpan(strikethroughSpan, strikethroughStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

// Appends the value followed by a line break; a null value appends nothing.
private fun Appendable.appendLineIfPresent(value: CharSequence?): Appendable =
    value?.let { append(it).append('\n') } ?: this

// Empty when none of the values has a pending change.
private fun List<Any?>.buildSubtitle(
    resourceProvider: ResourceProvider,
): String =
    mapNotNull { it }
        .let { changedValues ->
            if (changedValues.isEmpty()) {
                ""
            } else {
                // A single marker string is returned whatever number of values changed:
                // listOf(null, x) and listOf(x, y) both give the same text.
                resourceProvider.getResourceString(ResourceIds.resourceId2131888476)
            }
        }
