/*
 * A Gson-annotated, serializable transaction model in which every field except timeReceived is
 * nullable, with nested value types for money, account, description, status, extended data,
 * metadata flags, categories and attachments. mergeWith combines two snapshots of the same
 * transaction field by field, taking each non-null value from the snapshot with the larger
 * timeReceived. The remaining helpers read direction, tags and the derived metadata flags. The NPP
 * accessors return extended-data text only when the npp flag is true and the text is not blank.
 */
package au.com.valrevan.mbo.repository.transaction.model

import au.com.valrevan.mbo.service.api.transaction.model.MboTransactionDto.CieTransactionStatus
import au.com.valrevan.mbo.service.api.transaction.model.MboTransactionDto.CieTransactionSubStatus
import au.com.valrevan.mbo.service.api.transaction.model.MboTransactionDto.Direction
import com.google.gson.annotations.SerializedName
import app.payment2.AppException
import app.payment2.ResponseModel
import java.io.Serializable
import java.math.BigDecimal

/**
 * timeReceived is the only non-null field and overrides the ResponseModel property. Its value
 * decides which snapshot wins in mergeWith, so setting it wrongly changes merge results.
 */
data class MboTransaction(

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("account")
    val account: Account? = null,

    @SerializedName("transactionDate")
    val transactionDate: String? = null,

    @SerializedName("amount")
    val amount: Currency? = null,

    @SerializedName("balance")
    val balance: Currency? = null,

    @SerializedName("status")
    val status: TransactionStatus? = null,

    @SerializedName("reference")
    val reference: String? = null,

    @SerializedName("direction")
    val direction: Direction? = null,

    @SerializedName("description")
    val description: TransactionDescription? = null,

    @SerializedName("subStatus")
    val subStatus: CieTransactionSubStatus? = null,

    @SerializedName("extendedData")
    val extendedData: ExtendedData? = null,

    @SerializedName("notes")
    val notes: String? = null,

    @SerializedName("tags")
    val tags: List<String>? = null,

    @SerializedName("metadata")
    val metadata: MboMetaData? = null,

    @SerializedName("categories")
    val categories: List<Category>? = null,

    @SerializedName("attachments")
    val attachments: List<MboAttachment>? = null,

    @SerializedName("deftSettlementNumber")
    val deftSettlementNumber: Int? = null,

    @SerializedName("timeReceived")
    override var timeReceived: Long = ResponseModel.defaultTimeReceived()

) : ResponseModel(), Serializable {

    data class Currency(
        @SerializedName("amount")
        val amount: BigDecimal? = null
    ) : Serializable

    data class Account(
        @SerializedName("number")
        val number: String? = null
    ) : Serializable

    data class TransactionDescription(
        @SerializedName("value")
        val value: String? = null,
        @SerializedName("sourceValue")
        val sourceValue: String? = null
    ) : Serializable

    data class TransactionStatus(
        @SerializedName("value")
        val value: CieTransactionStatus? = null
    ) : Serializable

    @Throws(AppException::class)
    fun mergeWith(transaction: MboTransaction?): MboTransaction {

        // A null argument leaves this instance as the result unchanged.
        if (transaction == null) {
            return this
        }
        // An incoming snapshot with a null id is accepted as the same transaction. Only a non-null
        // id that differs from this.id throws.
        if (transaction.id != null && transaction.id != this.id) {
            throw AppException(
                "Cannot merge transaction with different transactionId. " +
                        "Existing transaction id:${this.id}, new transaction id:${transaction.id}"
            )
        }

        // The comparison is strict, so on equal timeReceived the argument becomes second and its
        // values win. For example, if this has 200 and the argument has 100, the argument is first
        // and this is second. This then keeps its non-null fields, and the argument only fills the
        // fields this leaves null.
        val firstAndSecond = if (this.timeReceived > transaction.timeReceived) {
            transaction to this
        } else {
            this to transaction
        }

        val first = firstAndSecond.first
        val second = firstAndSecond.second

        // Every field is reassigned here, so the result depends only on first and second, not on
        // which of them is this. Lists such as tags and categories are replaced whole, not
        // combined. A non-null empty list from second overrides first's list. timeReceived comes
        // from second, which is the larger of the two values.
        return copy(
            id = second.id ?: first.id,
            account = second.account ?: first.account,
            transactionDate = second.transactionDate ?: first.transactionDate,
            amount = second.amount ?: first.amount,
            balance = second.balance ?: first.balance,
            status = second.status ?: first.status,
            reference = second.reference ?: first.reference,
            direction = second.direction ?: first.direction,
            description = second.description ?: first.description,
            subStatus = second.subStatus ?: first.subStatus,
            extendedData = second.extendedData ?: first.extendedData,
            notes = second.notes ?: first.notes,
            tags = second.tags ?: first.tags,
            metadata = second.metadata ?: first.metadata,
            categories = second.categories ?: first.categories,
            attachments = second.attachments ?: first.attachments,
            deftSettlementNumber = second.deftSettlementNumber ?: first.deftSettlementNumber,
            timeReceived = second.timeReceived
        )
    }

    data class ExtendedData(
        @SerializedName("payer")
        val payer: String? = null,
        @SerializedName("payee")
        val payee: String? = null,
        @SerializedName("extensionUType")
        val extensionUType: String? = null,
        @SerializedName("service")
        val service: String? = null,
        @SerializedName("extendedDescription")
        val extendedDescription: String? = null,
        @SerializedName("endToEndId")
        val endToEndId: String? = null,
        @SerializedName("purposeCode")
        val purposeCode: String? = null,
    ) : Serializable

    data class MboMetaData(
        @SerializedName("derivedFlags")
        val derivedFlags: DerivedFlags? = null
    ) : Serializable {
        /**
         * A null flag counts as false in every helper below.
         */
        data class DerivedFlags(
            @SerializedName("deftConsolidated")
            val deftConsolidated: Boolean? = null,
            @SerializedName("deftIndividual")
            val deftIndividual: Boolean? = null,
            @SerializedName("npp")
            val npp: Boolean? = null,
            @SerializedName("bpay")
            val bpay: Boolean? = null,
        ) : Serializable
    }

    /**
     * Categories nest recursively through subCategories. Each level can be null, empty or further
     * nested.
     */
    data class Category(
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("subCategories")
        val subCategories: List<Category>? = null

    ) : Serializable

    data class MboAttachment(
        @SerializedName("attachmentId")
        val attachmentId: String? = null,
        @SerializedName("attachmentName")
        val attachmentName: String? = null,
    ) : Serializable

    fun isMoneyIn(): Boolean {
        return direction == Direction.CR
    }

    fun hasTaxTag(): Boolean {
        // Each tag is lowercased before an exact match against TAX_TAG, so "TAX" and "Tax" match
        // but " tax " does not. Null tags give false.
        return tags?.map { it.lowercase() }?.contains(TAX_TAG) == true
    }

    /* Does this transaction have the derived flags of "deftIndividual" = true OR "deftConsolidated" = true? */
    fun isDeft(): Boolean {
        // If metadata or derivedFlags is null, the let is skipped and the result is false.
        return metadata?.derivedFlags?.let {
            it.deftConsolidated == true || it.deftIndividual == true
        } ?: false
    }

    fun isDeftConsolidated() : Boolean {
        // A null metadata, null flags or a null deftConsolidated all give false. A true
        // deftIndividual alone does not count here.
        return metadata?.derivedFlags?.deftConsolidated?: false
    }

    /* Does this transaction have the derived flag of "npp" = true? */
    fun isNpp(): Boolean {
        return metadata?.derivedFlags?.npp ?: false
    }

    /* Does this transaction have the derived flag of "bpay" = true? */
    fun isBPay(): Boolean {
        return metadata?.derivedFlags?.bpay ?: false
    }

    /* Gets the extended description of an NPP transaction, if it isn't blank
    * */
    fun nppPaymentDescription(): String? = extendedData?.extendedDescription?.takeIf {
        // A description made only of whitespace counts as blank and yields null. So does any
        // description on a transaction whose npp flag is null or false.
        isNpp() && it.isNotBlank()
    }

    /* Gets the endToEndId of an NPP transaction, if it isn't blank
    * */
    fun nppReference(): String? = extendedData?.endToEndId?.takeIf {
        // As with the description, the result is null unless npp is true, even when endToEndId
        // holds text.
        isNpp() && it.isNotBlank()
    }

    companion object {
        /**
         * hasTaxTag compares this value against lowercased tags, so it must stay lowercase to ever
         * match.
         */
        const val TAX_TAG = "tax"
    }
}
