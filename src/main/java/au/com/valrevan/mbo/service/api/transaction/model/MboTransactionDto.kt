/*
 * Describes a transaction message as a tree of nullable Gson-mapped value classes, with the root
 * holding the account, amounts, status, descriptive text, flags, categories, attachments and a
 * settlement count. Every field defaults to null, so a JSON key that is missing or null leaves the
 * property null rather than failing, and callers must null-check each level. Each class implements
 * Java Serializable, so a whole parsed transaction can go through Java serialization; the enums
 * are serializable by the language itself.
 */
package au.com.valrevan.mbo.service.api.transaction.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/*
 * Transaction entity as in the message.
 */
data class MboTransactionDto(
    @SerializedName("id") val id: String? = null,
    @SerializedName("transactionId") val transactionId: String? = null,
    @SerializedName("account") val account: AccountDto? = null,
    @SerializedName("transactionDate") val transactionDate: String? = null ,
    @SerializedName("amount") val amount: CurrencyDto? = null,
    @SerializedName("balance") val balance: CurrencyDto? = null,
    @SerializedName("status") val status: TransactionStatusDto? = null,
    @SerializedName("direction") val direction: Direction? = null,
    @SerializedName("reference") val reference: String? = null,
    @SerializedName("description") val description: TransactionDescriptionDto? = null,
    @SerializedName("subStatus") val subStatus: CieTransactionSubStatus? = null,
    @SerializedName("extendedData") val extendedData: ExtendedDataDto? = null,
    @SerializedName("notes") val notes: String? = null,
    @SerializedName("tags") val tags: List<String>? = null,
    @SerializedName("metadata") val metadata: MboMetaDataDto? = null,
    @SerializedName("categories") val categories: List<CategoryDto>? = null,
    @SerializedName("attachments") val attachments: List<MboAttachmentDto>? = null,
    @SerializedName("deftSettlements") val deftSettlements: MboDeftSettlementsDto? = null
) : Serializable {

    /**
     * The amount stays as the raw JSON text, so its decimal form is never rounded here, and
     * callers parse it themselves.
     */
    data class CurrencyDto(
        @SerializedName("amount") val amount: String? = null
    ) : Serializable


    data class AccountDto(
        @SerializedName("number") val number: String? = null
    ) : Serializable

    /**
     * Like the other enums here, the constants carry no SerializedName, so the JSON text must
     * match a constant name exactly, such as "CR"; Gson yields null for any other text.
     */
    enum class Direction {
        CR,
        DR
    }

    /**
     * Wraps the status in its own object, so the JSON reads {"value":"POSTED"} rather than a bare
     * string.
     */
    data class TransactionStatusDto(
        @SerializedName("value") val value: CieTransactionStatus? = null,
    ) : Serializable

    enum class CieTransactionStatus {
        PENDING,
        POSTED,
        REJECTED,
    }

    enum class CieTransactionSubStatus {
        UNCLEARED,
        PARTIALLY_CLEARED,
        CLEARED,
        DISHONOURED
    }

    data class ExtendedDataDto(
        @SerializedName("payer") val payer: String? = null,
        @SerializedName("payee") val payee: String? = null,
        @SerializedName("extensionUType") val extensionUType: String? = null,
        @SerializedName("service") val service: String? = null,
        @SerializedName("extendedDescription") val extendedDescription: String? = null,
        @SerializedName("endToEndId") val endToEndId: String? = null,
        @SerializedName("purposeCode") val purposeCode: String? = null,
    ) : Serializable

    /**
     * Keeps a display value and a sourceValue side by side, and either may be absent.
     */
    data class TransactionDescriptionDto(
        @SerializedName("value") val value: String? = null,
        @SerializedName("sourceValue") val sourceValue: String? = null
    ) : Serializable

    data class MboMetaDataDto(
        @SerializedName("derivedFlags") val derivedFlags: DerivedFlagsDto? = null
    ) : Serializable {
        /**
         * Each flag is a nullable Boolean, so an absent flag reads as null and stays distinct from
         * false.
         */
        data class DerivedFlagsDto(
            @SerializedName("deftConsolidated") val deftConsolidated: Boolean? = null,
            @SerializedName("deftIndividual") val deftIndividual: Boolean? = null,
            @SerializedName("npp") val npp: Boolean? = null,
            @SerializedName("bpay") val bpay: Boolean? = null,
        ) : Serializable
    }

    /**
     * subCategories refers back to this class, so categories can nest to any depth, ending
     * wherever the list is null or empty.
     */
    data class CategoryDto(
        @SerializedName("id") val id: String? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("subCategories") val subCategories: List<CategoryDto>? = null

    ) : Serializable

    data class MboAttachmentDto(
        @SerializedName("id") val id: String? = null,
        @SerializedName("name") val name: String? = null
    ) : Serializable

    /**
     * Holds only a count of settlements, not the settlements themselves.
     */
    data class MboDeftSettlementsDto(
        @SerializedName("totalCount") val totalCount: Int? = null
    ) : Serializable

}
