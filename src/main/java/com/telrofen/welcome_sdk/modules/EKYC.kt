/*
 * Configures the external verification step. A builder records, for each of the user's values,
 * whether it is verified, and for name, address and date of birth also where the value is taken
 * from. build then copies all ten settings into an immutable EKYC. Every flag starts false and
 * every source starts null.
 */
package com.telrofen.welcome_sdk.modules

/** The external verification module; here only where its data comes from. */
class EKYC private constructor(
    val verifyName: Boolean,
    val nameSource: DataInputSource?,
    val verifyEmail: Boolean,
    val verifyAddress: Boolean,
    val addressSource: DataInputSource?,
    val verifyPhone: Boolean,
    val verifyTaxId: Boolean,
    val verifyDateOfBirth: Boolean,
    val dateOfBirthSource: DataInputSource?,
    val verifyNationality: Boolean,
) : BaseModule(Modules.EKYC) {

    /** Which of the user's values the external check verifies, and where each is taken from. */
    class Builder {
        /**
         * Each verify flag and its source are set independently, so a source may be set while its
         * flag stays false.
         */
        private var verifyName = false
        private var nameSource: DataInputSource? = null
        private var verifyEmail = false
        private var verifyAddress = false
        private var addressSource: DataInputSource? = null
        private var verifyPhone = false
        private var verifyTaxId = false
        private var verifyDateOfBirth = false
        private var dateOfBirthSource: DataInputSource? = null
        private var verifyNationality = false

        fun setVerifyName(verify: Boolean) = apply { verifyName = verify }

        fun setNameSource(source: DataInputSource?) = apply { nameSource = source }

        fun setVerifyEmail(verify: Boolean) = apply { verifyEmail = verify }

        fun setVerifyAddress(verify: Boolean) = apply { verifyAddress = verify }

        fun setAddressSource(source: DataInputSource?) = apply { addressSource = source }

        fun setVerifyPhone(verify: Boolean) = apply { verifyPhone = verify }

        fun setVerifyTaxId(verify: Boolean) = apply { verifyTaxId = verify }

        fun setVerifyDateOfBirth(verify: Boolean) = apply { verifyDateOfBirth = verify }

        fun setDateOfBirthSource(source: DataInputSource?) = apply { dateOfBirthSource = source }

        fun setVerifyNationality(verify: Boolean) = apply { verifyNationality = verify }

        /**
         * The arguments follow the constructor's positional order; swapping two Boolean arguments
         * here would still compile but would misconfigure the step.
         */
        fun build(): EKYC = EKYC(
            verifyName, nameSource, verifyEmail, verifyAddress, addressSource, verifyPhone, verifyTaxId,
            verifyDateOfBirth, dateOfBirthSource, verifyNationality,
        )
    }

    /** Where a verified value is taken from. No file names a source, so it declares none. */
    enum class DataInputSource {
        /**
         * No constants are declared, so fromValue returns null for every input, including null.
         */
        ;

        companion object {
            @JvmStatic
            fun fromValue(value: String?): DataInputSource? = entries.firstOrNull { it.name == value }
        }
    }
}
