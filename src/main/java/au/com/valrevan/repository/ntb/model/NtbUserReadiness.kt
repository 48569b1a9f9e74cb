package au.com.valrevan.repository.ntb.model

/**
 * Each flag is stored as given; nothing here combines them into one readiness result.
 */
data class NtbUserReadiness(
        val isExistingParty: Boolean,
        val amlFlag: Boolean,
        val tfnProvided: Boolean,     // Tax File Number
        val occupationProvided: Boolean,
        val validCrsStatus: Boolean
)
