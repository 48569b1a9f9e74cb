/*
 * Models an application held as a ResponseModel: a primary applicant, a list of joint applicants,
 * an optional business customer and optional significant shareholders, plus nested value types for
 * tax, AML, employment and business details. Three derived flags are computed once in the init
 * block from the constructor values. Other derived values are getters or functions that read the
 * same immutable fields on every call. The remaining functions are read-only checks that decide
 * which details are present, which joint applicant or shareholder matches given names, and which
 * application type applies.
 */
package au.com.valrevan.repository.ntb.model

import au.com.valrevan.repository.user.model.Address
import au.com.valrevan.utils.sanitize
import app.payment2.ResponseModel
import app.payment2.equalsIgnoreCaseTrimmed
import java.io.Serializable
import java.util.Calendar

/**
 * Every constructor property is a val except timeReceived. A copy() of this data class runs the
 * init block again, so the derived flags always reflect the new values.
 */
data class NtbApplication(
    val id: String,
    val primarySkycId: String? = null,
    val applicationType: String? = null,
    val applicationCategory: String? = null,
    val cancelReason: String? = null,
    val status: Status,
    val createdDate: Calendar?,
    val timeToLiveInDays: Int?,
    val productId: String?,
    val linkedAccountResourceId: String?,
    val primaryApplicant: Applicant,
    val jointApplicants: List<Applicant>,
    val businessCustomer: BusinessCustomer? = null,
    val significantShareHolders: List<ShareHolder>? = null,
    override var timeReceived: Long = ResponseModel.defaultTimeReceived()
) : ResponseModel() {

    /**
     * Set once in init from jointApplicants.sortByNameAndIdType(); it is not part of the
     * hand-written hashCode.
     */
    val sortedJointApplicants: List<Applicant>

    /**
     * True if the second applicant has a MACID applicant id
     */
    val isJointApplicantIdCreated: Boolean

    /**
     * True if 1 or more of the business customer information fields are provided
     */
    val isAnyBusinessCustomerInformationProvided: Boolean

    /**
     * Evaluated in this order, so the first match wins. An application with applicationType
     * "one_click_txn" but productId "BS001MBLBSA001" gives "ntb_bsa" because isBos is checked
     * first. With a null applicationCategory and productId "TX001MBLPLT001", the one-click check
     * fails and the third branch gives "ntb_txn" through the product id alone.
     */
    val defaultApplicationType: String?
        /**
         * Finds the default applicationType for the application, falling back to the applicationType
         * of the application.
         */
        get() = when {
            isBos -> "ntb_bsa"
            isOneClickTxnApplication() -> "one_click_txn"
            isNtbTxn() || productId == "TX001MBLPLT001" -> "ntb_txn"
            else -> applicationType
        }

    /**
     * Reads the first entry in constructor order, not the first entry of sortedJointApplicants.
     */
    val secondApplicantId: String?
        /**
         * Finds the applicant identifier for second applicant
         */
        get() = jointApplicants.firstOrNull()?.applicantId

    val isBos: Boolean
        get() = applicationType == "ntb_bsa" || productId == "BS001MBLBSA001"

    /**
     * Runs after the constructor properties are assigned, so the business-customer checks called
     * here can read businessCustomer safely.
     */
    init {
        sortedJointApplicants = jointApplicants.sortByNameAndIdType()
        // Only the first joint applicant is inspected. The result is false when that applicant has
        // no applicantId or the list is empty.
        isJointApplicantIdCreated = if (secondApplicantId != null) {
            jointApplicants.firstOrNull()?.applicantIdType == Applicant.APPLICANT_ID_TYPE_MACID
        } else false
        // By De Morgan this is a plain OR of the nine checks. A single one of them being true, for
        // example an industry type alone, makes the flag true.
        isAnyBusinessCustomerInformationProvided = !(
                !isIndustryProvided() &&
                        !isBusinessTypeProvided() &&
                        !isBusinessFundSourceProvided() &&
                        !isBusinessWealthSourceProvided() &&
                        !isBusinessAccountPurposeProvided() &&
                        !isBusinessTaxDetailsProvided() &&
                        !isBusinessTaxStatusProperlyProvided() &&
                        !isBusinessOverseaTaxProperlyProvided() &&
                        !isBusinessPrincipalAddressProvided()
                )
    }

    /**
     * Retrieves a joint applicant.
     *
     * @param applicantId (optional) the applicant to retrieve.
     * @param firstName the applicants first name (optional)
     * @param lastName the applicants last name (optional)
     * @param dob the applicants date of birth (optional)
     */
    fun getJointApplicant(
        applicantId: String? = null,
        firstName: String? = null,
        lastName: String? = null,
        dob: String? = null
    ): Applicant? =
        if (applicantId == null) {
            // Without an id, the match uses names and an exact dob equality, and the first match
            // in list order is returned.
            jointApplicants.find { it.firstName.equalsIgnoreCaseTrimmed(firstName) && it.lastName.equalsIgnoreCaseTrimmed(lastName) && it.dob == dob }
        } else {
            // An id match is preferred. If no applicant carries that id, the lookup falls back to
            // the same name and dob match as above.
            jointApplicants.find { it.applicantId == applicantId } ?:
            jointApplicants.find { it.firstName.equalsIgnoreCaseTrimmed(firstName) && it.lastName.equalsIgnoreCaseTrimmed(lastName) && it.dob == dob }
        }

    /**
     * Gets the joint type of the first joint applicant that skipped the invite or was invited as new
     */
    fun getPreselectedJointType(): String? =
        jointApplicants.find { it.jointType == JOINT_TYPE_SKIP_INVITE || it.jointType == JOINT_TYPE_INVITE_NEW }?.jointType

    /**
     * Null name parts are dropped before joining, so first "Ann", middle null and last "Lee"
     * become "Ann Lee" before sanitize is applied.
     */
    fun getPrimaryApplicantName(): String =
        listOfNotNull(
            primaryApplicant.firstName,
            primaryApplicant.middleName,
            primaryApplicant.lastName
        ).joinToString(" ").sanitize()


    /**
     * Returns null when both names are null or when there are no shareholders; otherwise returns
     * the first match in list order.
     */
    fun getShareholder(
        firstName: String? = null,
        lastName: String? = null,
        dob: String? = null
    ): ShareHolder? =
        if (firstName == null && lastName == null)
            /**
             * Both names null would otherwise match every shareholder whose names are also null,
             * because the stdlib String?.equals treats null as equal to null.
             */
            null
        else {
            // Only one given name is needed. With firstName null and lastName "Lee", only
            // shareholders with a null first name and last name "lee" in any case can match.
            significantShareHolders?.find {
                // The elvis binds tighter than ||, so the dob is ignored when the argument is null
                // or empty, and it also matches when the shareholder's own dob is null.
                it.firstName.equals(firstName, true) &&
                        it.lastName.equals(lastName, true) &&
                        (dob.isNullOrEmpty() || it.dob?.equals(dob, true) ?: true)
            }
        }

    /**
     * True if a joint applicant has skipped the invite
     */
    fun hasCompleteTogetherApplicant(): Boolean = jointApplicants.find { it.jointType == JOINT_TYPE_SKIP_INVITE } != null

    /**
     * True if shareholder has overseas tax resident or overseas tax details entered
     */
    fun hasShareholderTinDetails(): Boolean = significantShareHolders?.any { it.otherTaxResident != null || it.overseasTaxDetails?.isNotEmpty() == true } ?: false

    /**
     * True if this is the primary applicant
     */
    fun isPrimaryApplicant(applicant: Applicant): Boolean =
        primaryApplicant.firstName.equalsIgnoreCaseTrimmed(applicant.firstName) &&
                primaryApplicant.lastName.equalsIgnoreCaseTrimmed(applicant.lastName) &&
                primaryApplicant.dob == applicant.dob

    /**
     * True if the specified applicantId is a second applicant
     */
    fun isSecondApplicant(applicantId: String): Boolean =
        if (jointApplicants.isNullOrEmpty()) false else jointApplicants.any { it.applicantId == applicantId }

    /**
     * True if this is a patched application
     */
    fun isSkycIdPatched(): Boolean = !primarySkycId.isNullOrBlank()

    /**
     * True if this is patched with ABN
     */
    fun isAbnPatched(): Boolean = !businessCustomer?.abn.isNullOrBlank()

    /**
     * True if the asic data are confirmed
     */
    fun isAsicConfirmed(): Boolean = businessCustomer?.isAsicDataConfirmed == true

    /**
     * True if the primary applicant has confirmed name match
     */
    fun isNameMatchConfirmed(): Boolean = primaryApplicant.userAcceptedNameMatch == true

    /**
     *  Checks whether this is an NTB transaction application based on the application type or product id
     */
    fun isNtbTxn(): Boolean =
        (applicationType == "ntb_txn") ||
                applicationCategory == "NTB"
                && productId == "TX001MBLPLT001"

    /**
     * The && binds tighter than ||, so this is applicationType "one_click_txn" OR (category
     * "ONE_CLICK" AND that product id). isNtbTxn above follows the same shape.
     */
    fun isOneClickTxnApplication(): Boolean =
        applicationType == "one_click_txn" ||
                applicationCategory == "ONE_CLICK" &&
                productId == "TX001MBLPLT001"

    /**
     * False when there is no business customer or no tax details, because the null status never
     * equals the constant.
     */
    fun isPassiveNfeTaxStatus(): Boolean = businessCustomer?.tfnDetails?.taxStatus == TfnDetails.PASSIVE_NFE_TAX_STATUS

    /**
     * Each of these business checks is false when businessCustomer or the nested object is null.
     * The init block ORs them together into isAnyBusinessCustomerInformationProvided.
     */
    fun isBusinessTypeProvided(): Boolean =
        !businessCustomer?.businessDetails?.businessActivity.isNullOrBlank()

    fun isIndustryProvided(): Boolean =
        !businessCustomer?.businessDetails?.industryType.isNullOrBlank()

    fun isBusinessFundSourceProvided(): Boolean =
        !businessCustomer?.amlDetails?.sourceOfFunds.isNullOrBlank()

    fun isBusinessWealthSourceProvided(): Boolean =
        !businessCustomer?.amlDetails?.sourceOfWealth.isNullOrBlank()

    fun isBusinessAccountPurposeProvided(): Boolean =
        !businessCustomer?.amlDetails?.purposeOfAccount.isNullOrBlank()

    /**
     * Only an explicit false counts. Both null and true give false here.
     */
    fun isBusinessOverseaTaxProperlyProvided(): Boolean =
        businessCustomer?.otherTaxResident == false

    fun isBusinessTaxStatusProperlyProvided(): Boolean =
        !businessCustomer?.tfnDetails?.taxStatus.isNullOrBlank()

    /**
     * businessCustomer is a val, so the null check smart-casts it for the following reads. A null
     * reuseResidentialAddress gives false even when principalPlaceOfBusiness is set.
     */
    fun isBusinessPrincipalAddressProvided(): Boolean {
        return businessCustomer != null && (businessCustomer.reuseResidentialAddress == true ||
                (businessCustomer.reuseResidentialAddress == false && businessCustomer.principalPlaceOfBusiness != null))
    }

    /**
     * Any one of the five fields satisfies the check; taxStatus and tinNotRequired are not
     * considered.
     */
    fun isBusinessTaxDetailsProvided(): Boolean {
        // The return inside let exits the function. The fall-through false is reached only when
        // businessCustomer or its tfnDetails is null.
        businessCustomer?.tfnDetails?.let {
            return it.tfn != null || it.tfnExemptionReason != null || it.reuseExistingTfn == true || it.skipTaxDetails == true || it.applyAbn == true
        }
        return false
    }


    /**
     * Combines the constructor properties in declaration order with the usual 31 multiplier, and a
     * null contributes 0. The values set in init are left out, but they derive from the included
     * properties anyway.
     */
    @Suppress("DuplicatedCode")
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (primarySkycId?.hashCode() ?: 0)
        result = 31 * result + (applicationType?.hashCode() ?: 0)
        result = 31 * result + (applicationCategory?.hashCode() ?: 0)
        result = 31 * result + (cancelReason?.hashCode() ?: 0)
        result = 31 * result + status.hashCode()
        result = 31 * result + (createdDate?.hashCode() ?: 0)
        result = 31 * result + (timeToLiveInDays?.hashCode() ?: 0)
        result = 31 * result + (productId?.hashCode() ?: 0)
        result = 31 * result + (linkedAccountResourceId?.hashCode() ?: 0)
        result = 31 * result + primaryApplicant.hashCode()
        result = 31 * result + jointApplicants.hashCode()
        result = 31 * result + (businessCustomer?.hashCode() ?: 0)
        result = 31 * result + (significantShareHolders?.hashCode() ?: 0)
        // timeReceived is a constructor property, so two applications with identical data but
        // different receive times hash, and compare, differently.
        result = 31 * result + timeReceived.hashCode()
        return result
    }

    /**
     * A single person on the application. Tax, AML and employment values are stored flat, and the
     * getters and copy overloads below group them into the nested value types and back.
     */
    data class Applicant(
        val jointType: String?,
        val applicantId: String?,
        val applicantIdType: String?,
        val userAcceptedNameMatch: Boolean? = null,
        val firstName: String?,
        val middleName: String? = null,
        val lastName: String?,
        val name: String?,
        val dob: String?,
        val mobile: String?,
        val email: String?,
        val employmentStatus: String? = null,
        val occupation: String? = null,
        val sourceOfWealth: String? = null,
        val sourceOfFunds: String? = null,
        val purposeOfAccount: String? = null,
        val tfn: String? = null,
        val tfnExemptionReason: String? = null,
        val reuseExistingTfn: Boolean? = null,
        val skipTaxDetails: Boolean? = null,
        val otherTaxResident: Boolean? = null,
        val overseasTaxDetails: List<OverseasTaxDetails>?,
        val cardDetails: CardDetails?,
        val evStatus: String? = null,
        val ecddStatus: String? = null
    ) : Serializable {

        /**
         * A null applicantId yields the literal text "Applicant_null", so all applicants without
         * an id share one key.
         */
        val cacheId: String
            get() = "Applicant_$applicantId"

        val employmentDetails: EmploymentDetails
            get() = EmploymentDetails(
                employmentStatus = employmentStatus,
                occupation = occupation
            )

        val amlDetails: AmlDetails
            get() = AmlDetails(
                sourceOfWealth = sourceOfWealth,
                sourceOfFunds = sourceOfFunds,
                purposeOfAccount = purposeOfAccount
            )

        /**
         * Builds a new object on each read. applyAbn, tinNotRequired and taxStatus stay null
         * because Applicant has no such fields.
         */
        val tfnDetails: TfnDetails
            get() = TfnDetails(
                tfn = tfn,
                tfnExemptionReason = tfnExemptionReason,
                reuseExistingTfn = reuseExistingTfn,
                skipTaxDetails = skipTaxDetails
            )

        fun getFirstNameAndLastName(): String = listOfNotNull(firstName, lastName).joinToString(" ").sanitize()

        /**
         * These overloads take one grouped object and forward to the generated copy with named
         * arguments. Fields not in the group keep their current values.
         */
        fun copy(employmentDetails: EmploymentDetails): Applicant =
            copy(
                employmentStatus = employmentDetails.employmentStatus,
                occupation = employmentDetails.occupation
            )

        fun copy(amlDetails: AmlDetails): Applicant =
            copy(
                sourceOfWealth = amlDetails.sourceOfWealth,
                sourceOfFunds = amlDetails.sourceOfFunds,
                purposeOfAccount = amlDetails.purposeOfAccount
            )

        /**
         * The applyAbn, tinNotRequired and taxStatus values of the argument are discarded.
         */
        fun copy(tfnDetails: TfnDetails): Applicant =
            copy(
                tfn = tfnDetails.tfn,
                tfnExemptionReason = tfnDetails.tfnExemptionReason,
                reuseExistingTfn = tfnDetails.reuseExistingTfn,
                skipTaxDetails = tfnDetails.skipTaxDetails
            )

        /**
         * True if the director was invited, or is an existing MACID user who has completed the sign up.
         **/
        fun isBsaDirectorAdded(): Boolean {
            // Either invite type counts on its own. Otherwise the applicant needs an id of type
            // MACID and a completed sign-up, which is currently the wealth source check.
            return jointType == JOINT_TYPE_INVITE_NEW || jointType == JOINT_TYPE_INVITE_EXISTING || (applicantId != null && applicantIdType == APPLICANT_ID_TYPE_MACID && isBsaDirectorSignupCompleted())
        }

        fun isBsaDirectorSignupCompleted(): Boolean = isWealthSourceProvided()

        fun isEmploymentStatusProvided(): Boolean = employmentStatus.isValidValue()

        /**
         * Reduces to "not required, or required with a valid occupation". For example, status
         * "Student" with the list ["Employed"] gives true even without an occupation.
         */
        fun isOccupationProvided(employmentsHaveOccupations: List<String>): Boolean =
            !isOccupationRequired(employmentsHaveOccupations) || isOccupationRequired(
                employmentsHaveOccupations
            ) && occupation.isValidValue()

        /**
         * Both sides are lowercased and stripped of spaces, so "Business owner / self-employed"
         * and "business owner/self-employed" match. A null employmentStatus never matches because
         * contains(null) finds no entry.
         */
        fun isOccupationRequired(employmentsHaveOccupations: List<String>): Boolean =
            employmentsHaveOccupations.map { it.toLowercaseAndRemoveBlankSpaces() }
                .contains(employmentStatus?.toLowercaseAndRemoveBlankSpaces())

        fun isOverseasTaxDetailsProvided(): Boolean {
            // A valid employment status alone also counts as provided, even with no tax fields
            // set.
            return otherTaxResident != null || overseasTaxDetails != null || isEmploymentStatusProvided()
        }

        /**
         * Returns a tri-state value. An explicit otherTaxResident wins. Otherwise the result is
         * null when nothing counts as provided, and true when any overseasTaxDetails list exists,
         * even an empty one.
         */
        fun isOverseasTaxResident(): Boolean? {
            return otherTaxResident ?: if (!isOverseasTaxDetailsProvided()) {
                // Overseas tax resident is null/undefined if overseas tax details were not given
                null
            } else {
                // Overseas tax resident is true if there are associated overseas tax details
                overseasTaxDetails?.let { true } ?: false
            }
        }

        /**
         * A null list together with a valid employment status passes, but an empty list fails,
         * because the third clause needs at least one entry.
         */
        fun isOverseasTaxTINProvided(): Boolean {
            return otherTaxResident == false ||
                    (overseasTaxDetails == null && isEmploymentStatusProvided()) ||
                    (!overseasTaxDetails.isNullOrEmpty() && overseasTaxDetails.all {
                        // Each entry must carry either a tin or an exemption.
                        it.tin != null
                                || it.exemption != null
                    })
        }

        fun isAccountPurposeProvided(): Boolean = purposeOfAccount.isValidValue()

        fun isFundSourceProvided(): Boolean = sourceOfFunds.isValidValue()

        fun isWealthSourceProvided(): Boolean = sourceOfWealth.isValidValue()

        @Suppress("DuplicatedCode")
        fun isTaxDetailsProvided(): Boolean {
            // Mirrors the business check above but has no applyAbn flag.
            return tfn != null || tfnExemptionReason != null || reuseExistingTfn == true || skipTaxDetails == true
        }

        /**
         * Uses Kotlin's Any?.hashCode() extension, which yields 0 for null, so every nullable
         * field can be hashed directly.
         */
        @Suppress("DuplicatedCode")
        override fun hashCode(): Int {
            var result = jointType.hashCode()
            result = 31 * result + applicantId.hashCode()
            result = 31 * result + applicantIdType.hashCode()
            result = 31 * result + userAcceptedNameMatch.hashCode()
            result = 31 * result + firstName.hashCode()
            result = 31 * result + middleName.hashCode()
            result = 31 * result + lastName.hashCode()
            result = 31 * result + name.hashCode()
            result = 31 * result + dob.hashCode()
            result = 31 * result + mobile.hashCode()
            result = 31 * result + email.hashCode()
            result = 31 * result + employmentStatus.hashCode()
            result = 31 * result + occupation.hashCode()
            result = 31 * result + sourceOfWealth.hashCode()
            result = 31 * result + sourceOfFunds.hashCode()
            result = 31 * result + purposeOfAccount.hashCode()
            result = 31 * result + tfn.hashCode()
            result = 31 * result + tfnExemptionReason.hashCode()
            result = 31 * result + reuseExistingTfn.hashCode()
            result = 31 * result + skipTaxDetails.hashCode()
            result = 31 * result + otherTaxResident.hashCode()
            result = 31 * result + overseasTaxDetails.hashCode()
            result = 31 * result + cardDetails.hashCode()
            result = 31 * result + evStatus.hashCode()
            result = 31 * result + ecddStatus.hashCode()
            return result
        }

        /**
         * These are the values compared against applicantIdType, evStatus and ecddStatus.
         */
        companion object {
            const val APPLICANT_ID_TYPE_MACID = "MACID"
            const val APPLICANT_ID_TYPE_TEMP = "TEMPID"
            const val ECDD_ACCEPT = "ECDD_ACCEPT"
            const val ECDD_NOT_ASSESSED = "ECDD_NOT_ASSESSED"
            const val ECDD_NOT_REQUIRED = "ECDD_NOT_REQUIRED"
            const val ECDD_PENDING = "ECDD_PENDING"
            const val ECDD_REJECT = "ECDD_REJECT"
            const val EV_ACCEPT = "EV_ACCEPT"
            const val EV_ACCEPT_MANUAL = "EV_ACCEPT_MANUAL"
            const val EV_ERROR = "EV_ERROR"
            const val EV_NOT_REQUIRED = "EV_NOT_REQUIRED"
            const val EV_REJECT = "EV_REJECT"
            const val EV_REJECT_MANUAL = "EV_REJECT_MANUAL"
            const val EV_SKIP = "EV_SKIP"
            const val EV_TIMEOUT = "EV_TIMEOUT"
        }
    }

    /**
     * Each entry holds one country's tax identifier or exemption. The completeness checks accept
     * an entry when either tin or exemption is non-null.
     */
    data class OverseasTaxDetails(
        val countryCode: String?,
        val tin: String?,
        val exemption: String?,
        val tinProvided: Boolean?
    ) : Serializable {

        companion object {
            const val EXEMPTION_CODE_COUNTRY_DOESNT_ISSUE_TINS = "ReasonA"
            const val EXEMPTION_CODE_INDIVIDUAL_HAS_NO_TIN = "ReasonB"
            const val EXEMPTION_CODE_TIN_DISCLOSURE_NOT_REQUIRED = "ReasonC"
        }
    }

    data class EmploymentDetails(
        val employmentStatus: String?,
        val occupation: String?
    ) : Serializable


    data class AmlDetails(
        val sourceOfWealth: String? = null,
        val sourceOfFunds: String? = null,
        val purposeOfAccount: String? = null
    ) : Serializable


    /**
     * Shared by Applicant getters, ShareHolder and BusinessCustomer; each of them reads a
     * different subset of the fields.
     */
    data class TfnDetails(
        val tfn: String? = null,
        val tfnExemptionReason: String? = null,
        val reuseExistingTfn: Boolean? = null,
        val skipTaxDetails: Boolean? = null,
        val applyAbn: Boolean? = null,
        val tinNotRequired: Boolean? = null,
        val taxStatus: String? = null,
    ) : Serializable {

        companion object {
            const val PASSIVE_NFE_TAX_STATUS = "Passive non-financial entity"
        }
    }

    /**
     * Pairs a tri-state residency answer with its detail list, matching what
     * Applicant.isOverseasTaxResident and overseasTaxDetails produce.
     */
    data class OverseasTaxInfo(
        val isOverseasTaxResident: Boolean? = null,
        val overseasTaxDetails: List<OverseasTaxDetails>? = null
    ) : Serializable

    data class ShareHolder(
        val firstName: String? = null,
        val middleName: String? = null,
        val lastName: String? = null,
        val dob: String? = null,
        val address: Address? = null,
        val email: String? = null,
        val mobile: String? = null,
        val otherTaxResident: Boolean? = null,
        val tfnDetails: TfnDetails? = null,
        val overseasTaxDetails: List<OverseasTaxDetails>? = null
    ) : Serializable {

        /**
         * The cases are checked in order. With hasTin true, tinNotRequired null and
         * otherTaxResident true, the result depends on having at least one overseas tax entry.
         */
        fun isAllDetailsCollected(hasTin: Boolean): Boolean =
            when {
                // When no TIN applies, nothing more is needed.
                !hasTin -> true
                tfnDetails?.tinNotRequired == true -> true
                otherTaxResident == false -> true
                else -> !overseasTaxDetails.isNullOrEmpty()
            }

        /**
         * Any explicit answer counts, true or false.
         */
        fun isOverseasTaxResidentConfirmed(): Boolean = otherTaxResident != null

        /**
         * Unlike the Applicant version, a null list never passes unless otherTaxResident is false.
         */
        fun isOverseasTaxTINProvided(): Boolean {
            return otherTaxResident == false ||
                    (!overseasTaxDetails.isNullOrEmpty() && overseasTaxDetails.all {
                        it.tin != null
                                || it.exemption != null
                    })
        }

        /**
         * Same scheme as the outer hashCode, with null fields contributing 0.
         */
        @Suppress("DuplicatedCode")
        override fun hashCode(): Int {
            var result = firstName?.hashCode() ?: 0
            result = 31 * result + (middleName?.hashCode() ?: 0)
            result = 31 * result + (lastName?.hashCode() ?: 0)
            result = 31 * result + (dob?.hashCode() ?: 0)
            result = 31 * result + (address?.hashCode() ?: 0)
            result = 31 * result + (email?.hashCode() ?: 0)
            result = 31 * result + (mobile?.hashCode() ?: 0)
            result = 31 * result + (otherTaxResident?.hashCode() ?: 0)
            result = 31 * result + (tfnDetails?.hashCode() ?: 0)
            result = 31 * result + (overseasTaxDetails?.hashCode() ?: 0)
            return result
        }

        /**
         * Null parts appear as the text "null", for example "Shareholder_Ann_Lee_null" when dob is
         * missing.
         */
        @Suppress("DuplicatedCode")
        fun getCacheId(): String {
            return "Shareholder_" + firstName + "_" + lastName + "_" + dob
        }

    }

    /**
     * Read by the outer is*Provided business checks. A null reuseResidentialAddress or
     * otherTaxResident counts as not answered.
     */
    data class BusinessCustomer(
        val abn: String? = null,
        val businessDetails: BusinessDetails? = null,
        val amlDetails: AmlDetails? = null,
        val tfnDetails: TfnDetails? = null,
        val otherTaxResident: Boolean? = null,
        val reuseResidentialAddress: Boolean? = null,
        val principalPlaceOfBusiness: Address? = null,
        val isAsicDataConfirmed: Boolean? = null
    ) : Serializable


    /**
     * industryType and businessActivity feed isIndustryProvided and isBusinessTypeProvided.
     */
    data class BusinessDetails(
        val industryType: String? = null,
        val businessActivity: String? = null,
        val businessActivitySearchFunction: String? = null
    ) : Serializable

    /**
     * The three joint types are the values compared against Applicant.jointType by the
     * invite-related checks.
     */
    companion object {
        const val JOINT_TYPE_INVITE_NEW = "invite_new"
        const val JOINT_TYPE_INVITE_EXISTING = "invite_existing"
        const val JOINT_TYPE_SKIP_INVITE = "skip_invite"
        private const val EMPLOYED_STATUS_CODE_NTB = "Employed"
        private const val SELF_EMPLOYED_STATUS_CODE_NTB = "Business owner / self-employed"
        const val EXEMPTION_CODE_SOCIAL_SECURITY = "444444441"
        const val EXEMPTION_CODE_OTHER = "444444442"
        const val EXEMPTION_CODE_UNDER_16 = "333333333"
        const val EXEMPTION_CODE_ENTITY_NOT_REQUIRED = "555555555"
        const val OPTION_FOREIGN_INCOME = "Foreign income"
        const val EMPTY_VALUE = ""
        /**
         * The first two entries reuse the private codes that also make up
         * EMPLOYMENT_STATUS_REQUIRE_OCCUPATION.
         */
        val EMPLOYMENT_STATUS_OPTIONS = listOf(
            EMPLOYED_STATUS_CODE_NTB,
            SELF_EMPLOYED_STATUS_CODE_NTB,
            "House duties",
            "Student",
            "Retired",
            "Unemployed"
        )

        /**
         * In the shape of the list taken by isOccupationRequired and isOccupationProvided; its
         * entries are normalised there before comparison.
         */
        val EMPLOYMENT_STATUS_REQUIRE_OCCUPATION = listOf(
            EMPLOYED_STATUS_CODE_NTB,
            SELF_EMPLOYED_STATUS_CODE_NTB
        )

        /**
         * Groups statuses into four ranks. Pending, submitted and approved are 0, DRAFT is 1, and
         * terminal outcomes are 2. The else branch gives 3 and is reached only by UNKNOWN.
         */
        fun Status.toPriority(): Int = when (this) {
            Status.PENDING_PEGA, Status.PENDING_APPROVAL, Status.PENDING_EV, Status.PENDING_ECDD, Status.SUBMITTED, Status.APPROVED -> 0
            Status.DRAFT -> 1
            Status.CANCELLED, Status.DECLINED, Status.EV_REJECTED, Status.ECDD_REJECTED, Status.FAILED, Status.COMPLETE, Status.EXPIRED -> 2
            else -> 3
        }

        /**
         * lowercase() uses the invariant locale. Only the space character is removed, so tabs and
         * other whitespace remain.
         */
        fun String.toLowercaseAndRemoveBlankSpaces(): String = lowercase().replace(" ", "")
    }

    /**
     * toPriority above places every constant except UNKNOWN in one of its explicit groups.
     */
    enum class Status {
        DRAFT,
        PENDING_APPROVAL,
        PENDING_EV,
        PENDING_ECDD,
        PENDING_PEGA,
        SUBMITTED,
        APPROVED,
        FAILED,
        EXPIRED,
        COMPLETE,
        CANCELLED,
        DECLINED,
        EV_REJECTED,
        ECDD_REJECTED,
        UNKNOWN
    }
}
