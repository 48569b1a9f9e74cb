/*
 * Holds screen state whose defaults describe an unloaded screen: no progress, no error, an UNKNOWN
 * card and no related users.
 */
package app.injection.dravotro

import app.screen.MacIdPlus
import java.io.Serializable
import dravotro.view.ErrorType
import dravotro.view.RegistrationStatus

data class AuthenticatorDravoTroDeregistrationUiState(
    val showProgressBar: Boolean = false,
    val errorType: ErrorType = ErrorType.NONE,
    val macIdCard: MacIdPlus = MacIdPlus(status = RegistrationStatus.UNKNOWN),
    val relatedUsers: List<String> = emptyList(),
    val showRefreshRelatedWarning: Boolean = false,
) : Serializable {
    /**
     * Returns the card and related-user list together.
     */
    fun toPair(): Pair<MacIdPlus, List<String>> = macIdCard to relatedUsers
}
