/*
 * Holds one payment template as a set of mutable fields that Gson reads from and writes to JSON,
 * and that can also pass through Java serialization. Every property has a default, so Kotlin gives
 * the class a no-argument constructor. That means an empty object is valid, and JSON keys that are
 * missing keep those defaults. Nested recipient, schedule and attachment objects are carried
 * inside it.
 */
package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.transaction.model.AddAttachmentDto
import java.io.Serializable
import java.math.BigDecimal

/**
 * Several JSON keys differ from the property names: "schedule" fills scheduleDto,
 * "endToEndIdentification" fills endToEndId, and the hyphenated "apply-all" fills applyAll.
 * applyAll is a nullable Boolean, so a missing key stays null instead of becoming false as the
 * other flags do. The last four properties have no annotation, so Gson uses their Kotlin names as
 * keys. Data-class equality compares every property, and BigDecimal equality includes scale, so
 * amounts of 1.0 and 1.00 make two templates unequal. Java serialization succeeds only if the
 * nested DTO values are serializable too.
 */
data class PaymentTemplateDto(@SerializedName("timeCreated") var timeCreated: Long = 0,
                              @SerializedName("id") var id: String? = null,
                              @SerializedName("fromAccountId") var fromAccountId: String? = null,
                              @SerializedName("fromAccountSource") var fromAccountSource: String? = null,
                              @SerializedName("fromProductType") var fromProductType: String? = null,
                              @SerializedName("description") var description: String? = null,
                              @SerializedName("paymentType") var paymentType: String? = null,
                              @SerializedName("amount") var amount: BigDecimal? = null,
                              @SerializedName("eft") var eft: String? = null,
                              @SerializedName("payeeRequiresEftFromCmaAccount")
                              var payeeRequiresEftFromCmaAccount: Boolean = false,
                              @SerializedName("recipient") var recipient: RecipientDto? = null,
                              @SerializedName("schedule") var scheduleDto: PaymentScheduleDto? = null,
                              @SerializedName("reference") var reference: String? = null,
                              @SerializedName("receipt") var receipt: String? = null,
                              @SerializedName("checksum") var checksum: String? = null,
                              @SerializedName("isEdit") var isEdit: Boolean = false,
                              @SerializedName("category") var category: String? = null,
                              @SerializedName("notes") var notes: String? = null,
                              @SerializedName("apply-all") var applyAll: Boolean? = null,
                              @SerializedName("attachments") var attachments: ArrayList<AddAttachmentDto>? = null,
                              @SerializedName("tags") var tags: List<String>? = null,
                              @SerializedName("isInternalTransferTagEnabled") var isInternalTransferTagEnabled: Boolean = false,
                              @SerializedName("endToEndIdentification") var endToEndId: String? = null,
                              @SerializedName("isPayingFromPreSelected") var isPayingFromPreSelected: Boolean = false,
                              @SerializedName("isPayingToPreSelected") var isPayingToPreSelected: Boolean = false,
                              @SerializedName("isCreditCardRepayment") var isCreditCardRepayment: Boolean = false,
                              @SerializedName("isAccountClosureFlow") var isAccountClosureFlow: Boolean = false,
                              @SerializedName("isResumable") var isResumable: Boolean = false,
                              @SerializedName("isCrnRequired") var isCrnRequired: Boolean = false,
                              @SerializedName("isInvalidEft") var isInvalidEft: Boolean = false,
                              @SerializedName("paymentStatus") var paymentStatus: String? = null,
                              var applyAllHintString: String? = null,
                              var isPaymentDelayed: Boolean = false,
                              var isPaymentDelayedForNewPayee: Boolean = false,
                              var delayedTime: String? = null) : Serializable
