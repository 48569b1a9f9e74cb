/*
 * Serializable record of an account's tax-details access and TFN status, with flags derived from
 * access type.
 */
package au.com.valrevan.repository.accounts.model

import java.io.Serializable

data class TaxDetailsAccount(
    val resourceId: String,
    val accessType: TaxDetailsAccessType = TaxDetailsAccessType.NO_ACCESS,
    val tfnStatus: TaxDetailsProvisionStatus? = null,
    val tfnDetails: TaxDetailsProvisionType? = null
) : Serializable {
    /**
     * True only for EDIT; the default NO_ACCESS leaves both flags false.
     */
    val viewAndTransact get() = accessType == TaxDetailsAccessType.EDIT
    val viewOnly get() = accessType == TaxDetailsAccessType.VIEW_ONLY
}
