package au.com.valrevan.repository.accounts.model

import java.io.Serializable

/**
 * Every field has a default, so an empty Product can be built. Equality covers all seven fields,
 * so the same productKey with a different name is unequal.
 */
data class Product(
        val productKey: String? = null,
        val productName: String? = null,
        val isHasRewards: Boolean = false,
        val productType: String? = null,
        val issuer: String? = null,
        val bin: String? = null,
        val loanType: String? = null
) : Serializable {

    /**
     * SOURCE retention drops this annotation at compile time, so nothing checks key values at
     * runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class ProductKey


    companion object {
        const val PRODUCT_TYPE_CREDIT_CARD = "credit_card"

        /**
         * Keys are matched as whole strings. CMHV below starts with CMH, so a prefix test would
         * confuse the two.
         */
        const val PRODUCT_KEY_CASH_MANAGEMENT = "CMH"
        const val PRODUCT_KEY_CASH_MANAGEMENT_ACCELERATOR = "CHI"
        const val PRODUCT_KEY_INVESTMENT_CONSOLIDATOR = "IC"
        const val PRODUCT_KEY_INVESTMENT_CONSOLIDATOR_2_ELEVATE = "ID"
        const val PRODUCT_KEY_INVESTMENT_CONSOLIDATOR_2_ENGAGE = "IL"
        const val PRODUCT_KEY_INVESTMENT_ACCUMULATOR = "IA"
        const val PRODUCT_KEY_VISION_SAVINGS = "CMHV"
        const val PRODUCT_KEY_VISION_TRADING = "VT"
        const val PRODUCT_KEY_PENSION_CONSOLIDATOR = "PC"
        const val PRODUCT_KEY_PENSION_CONSOLIDATOR_2_ENGAGE = "PL"
        const val PRODUCT_KEY_PENSION_CONSOLIDATOR_2_ELEVATE = "PD"
        const val PRODUCT_KEY_SUPER_CONSOLIDATOR_2_ENGAGE = "SL"
        const val PRODUCT_KEY_SUPER_CONSOLIDATOR_2_ELEVATE = "SD"
        const val PRODUCT_KEY_SUPER_CONSOLIDATOR = "SC"
        const val PRODUCT_KEY_SUPER_ACCUMULATOR = "SA"
        const val PRODUCT_KEY_VALREVAN_PENSION_MANAGER = "AP"
        const val PRODUCT_KEY_VALREVAN_SUPER_MANAGER = "SP"

        /**
         * The _2 keys are distinct strings, so code testing for one of these products must check
         * both keys.
         */
        const val PRODUCT_KEY_SUPER_MANAGER = "SM"
        const val PRODUCT_KEY_SUPER_MANAGER_2 = "SN"
        const val PRODUCT_KEY_PENSION_MANAGER = "PM"
        const val PRODUCT_KEY_PENSION_MANAGER_2 = "AN"

        const val PRODUCT_KEY_INVESTMENT_MANAGER = "IM"
        const val PRODUCT_KEY_INVESTMENT_MANAGER_2 = "IN"

        // Cards
        const val PRODUCT_KEY_JETSTAR_ORANGE = "VRS_JSR"

        // Loans
        const val PRODUCT_KEY_VALREVAN_CAR_LOAN = "CL001MBLBAS001"

        // ######
        // ###### Bank Accounts
        // ######

        /** Product Key for the Platinum Transaction Account product  */
        const val PRODUCT_KEY_VALREVAN_PLATINUM_TRANSACTION_ACCOUNT = "TX001MBLPLT001"

        /** Product key for the SAP Offset account tied to a Plat Transaction  */
        const val PRODUCT_KEY_VALREVAN_PLATINUM_TRANSACTION_ACCOUNT_OFFSET_SAP = "OF001MBLOFF001"

        /** Product Key for the Transaction Account product  */
        const val PRODUCT_KEY_VALREVAN_TRANSACTION_ACCOUNT = "TX001MBLTXN001"


        // ######
        // ###### Credit Cards
        // ######

        /** Product Key for the Mastercard Platinum product  */
        const val PRODUCT_KEY_JETSTAR_MASTERCARD_PLATINUM = "MCP_JSP"

        /**
         * The number suffix does not follow the code: here _2 is JSC, while for the platinum keys
         * below _1 is JSC.
         */
        const val PRODUCT_KEY_JETSTAR_MASTERCARD_2 = "MCS_JSC"

        const val PRODUCT_KEY_JETSTAR_MASTERCARD_1 = "MCS_JSS"

        /** Product Key for the Platinum VCS Credit Card products.  */
        const val PRODUCT_KEY_JETSTAR_PLATINUM_1 = "VCS_JSC"

        /** Product Key for the Platinum VCS Credit Card products.  */
        const val PRODUCT_KEY_JETSTAR_PLATINUM_2 = "VCS_JSS"

        const val PRODUCT_KEY_JETSTAR_PLATINUM_NO_NAME = "VPS_JSP"

        /** Product Key for the Visa Platinum product  */
        const val PRODUCT_KEY_VISA_PLATINUM_1 = "VGS_GLD"

        /** Product Key for the Visa Platinum product  */
        const val PRODUCT_KEY_VISA_PLATINUM = "VPS_GLD"

        const val PRODUCT_KEY_MYER_VISA_PLATINUM = "VPS_MYP"

        const val PRODUCT_KEY_MYER_VISA_CLASSIC = "VCS_MYC"

        /** Product Key for the Visa Signature Black product  */
        const val PRODUCT_KEY_VISA_SIGNATURE_BLACK = "VPS_PLT"

        /** Product Key for the Visa Rate Saver product  */
        const val PRODUCT_KEY_VISA_RATE_SAVER = "VPS_LRC"

        const val PRODUCT_KEY_VISA_RATE_SAVER_1 = "VCS_LRC"

        const val PRODUCT_KEY_VISA_HILTON = "VPS_HPP"

        /**
         * Keys range from two letters to fourteen characters, so none can be assumed fixed-width.
         */
        const val PRODUCT_KEY_TERM_DEPOSIT = "TDEP"
        const val PRODUCT_KEY_TERM_ALLOCATED_PENSION = "TA"
        const val PRODUCT_KEY_TERM_VISION_NON_CUSTODIAL = "VN"
        const val PRODUCT_KEY_MANAGED_ACCOUNT = "IW"
        const val PRODUCT_KEY_TERM_VISION_CUSTODIAL = "VC"
    }
}
