/*
 * Models one account as received in JSON. Gson's SerializedName ties each property to a fixed wire
 * key, so renaming a property does not change the JSON. The top-level account nests value types
 * for name, BSB, balances, product, facility, tax status, interest, loan, term deposit, nominated
 * accounts and entitlements. Every property is nullable with a null default, so an omitted key or
 * section stays null and readers must null-check at each level. All types implement Serializable,
 * so the whole tree can go through Java serialization.
 */
package au.com.valrevan.mbo.service.api.account.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Because every constructor parameter has a default, Kotlin also generates a no-argument
 * constructor, and an instance built with no arguments has every field null.
 */
data class MboAccountDto(
    @SerializedName("resourceId")
    val resourceId: String? = null,
    @SerializedName("name")
    val name: AccountNameDto? = null,
    @SerializedName("accountNumber")
    val accountNumber: String? = null,
    @SerializedName("bsb")
    val bsb: BsbDto? = null,
    @SerializedName("isOpen")
    val isOpen: Boolean? = null,
    @SerializedName("openDate")
    val openDate: String? = null,
    @SerializedName("product")
    val product: MboProductDto? = null,
    @SerializedName("position")
    val position: PositionDto? = null,
    @SerializedName("facility")
    val facility: MboFacilityDto? = null,
    @SerializedName("withholdingTaxStatus")
    val withholdingTaxStatus: MboWithholdingTaxStatusDetails? = null,
    @SerializedName("interest")
    val interest: MboInterestDto? = null,
    @SerializedName("loan")
    val loan: MboLoanDto? = null,
    @SerializedName("termDeposit")
    val termDeposit: MboTermDepositDto? = null,
    @SerializedName("nominatedAccounts")
    val nominatedAccounts: MboNominatedAccountsDto? = null,
    @SerializedName("entitlements")
    val entitlements: MboAccountEntitlementsDto? = null
) : Serializable {
    data class AccountNameDto(
        @SerializedName("accountName") val accountName: String? = null,
        @SerializedName("accountNameShort") val accountNameShort: String? = null,
        @SerializedName("nickname") val nickname: String? = null
    ) : Serializable

    data class BsbDto(
        @SerializedName("bsbCode") val bsbCode: String? = null
    ) : Serializable

    /**
     * Ledger and available balances are separate objects, and either may be absent on its own.
     */
    data class PositionDto(
        @SerializedName("ledgerBalance") val ledgerBalance: BalanceDto? = null,
        @SerializedName("availableBalance") val availableBalance: BalanceDto? = null
    ) : Serializable

    /**
     * The amount is kept as the text that was sent, so no rounding happens on parsing. Callers
     * converting it must handle null and non-numeric text.
     */
    data class BalanceDto(
        @SerializedName("amount") val amount: String? = null
    ) : Serializable

    data class MboWithholdingTaxStatusDetails(
        @SerializedName("status")
        val status: String? = null
    ) : Serializable

    data class MboInterestDto(
        @SerializedName("depositRate") val depositRate: String? = null
    ) : Serializable

    data class MboFacilityDto(
        @SerializedName("resourceId") val resourceId: String? = null,
        @SerializedName("facilityNumber") val facilityNumber: String? = null,
        @SerializedName("facilityName") val facilityName: String? = null,
        @SerializedName("email") val email: String? = null,
        @SerializedName("attributes") val attributes: MboFacilityAttributes? = null
    ) : Serializable {
        /**
         * Walks attributes, then businessBanking, with safe calls, so a missing level returns null
         * instead of throwing. For example, attributes present with businessBanking null gives
         * null.
         */
        fun getBbFacilityLimit(): String? {
            return attributes?.businessBanking?.facilityLimit
        }

        data class MboFacilityAttributes(
            @SerializedName("businessBanking") val businessBanking: MboBBFacilityAttributes? = null
        ) : Serializable {
            data class MboBBFacilityAttributes(
                @SerializedName("facilityLimit") val facilityLimit: String? = null
            ) : Serializable
        }
    }

    data class MboLoanDto(
        @SerializedName("contractualMaturityDate")
        val contractualMaturityDate: String? = null
    ) : Serializable

    data class MboProductDto(
        @SerializedName("productCode") val productCode: String? = null,
        @SerializedName("productType") val productType: String? = null,
        @SerializedName("productShortName") val productShortName: String? = null,
        @SerializedName("productSubCategory") val productSubCategory: String? = null
    ) : Serializable

    /**
     * Both term durations pair a number with a unit string. The two nested types have the same
     * shape but are distinct classes, so a rollover term never equals an investment term with the
     * same values.
     */
    data class MboTermDepositDto(
        @SerializedName("maturityDate") val maturityDate: String? = null,
        @SerializedName("investmentTerm")
        val investmentTerm: TermDepositInvestmentTermDto? = null,
        @SerializedName("instruction") val instruction: String? = null,
        @SerializedName("rolloverTerm")
        val rolloverTerm: TermDepositRolloverTermDto? = null
    ) : Serializable {
        /**
         * value is a boxed Int?, so a missing value reads as null, which is distinct from zero.
         */
        data class TermDepositRolloverTermDto(
            @SerializedName("value")
            val value: Int? = null,
            @SerializedName("unit")
            val unit: String? = null
        ) : Serializable

        data class TermDepositInvestmentTermDto(
            @SerializedName("value")
            val value: Int? = null,
            @SerializedName("unit")
            val unit: String? = null
        ) : Serializable
    }

    /**
     * Both slots reuse MboNominatedAccountDto, and each may be null independently.
     */
    data class MboNominatedAccountsDto(
        @SerializedName("creditInterest") val creditInterest: MboNominatedAccountDto? = null,
        @SerializedName("drArrearsInterest") val drArrearsInterest: MboNominatedAccountDto? = null,
    ) : Serializable

    /**
     * bsb here is a plain String, unlike the account-level bsb, which is wrapped in BsbDto.
     */
    data class MboNominatedAccountDto(
        @SerializedName("number") val number: String? = null,
        @SerializedName("bsb") val bsb: String? = null,
        @SerializedName("name") val name: String? = null
    ) : Serializable

    /**
     * Both the list and each entry in it may be null, so a caller checking for an action must
     * handle both cases.
     */
    data class MboAccountEntitlementsDto(
        @SerializedName("actions") val actions: List<String?>? = null
    ) : Serializable
}
