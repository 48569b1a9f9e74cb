package jaldalix

import au.com.valrevan.repository.mfa.model.JaldaLixAction

/**
 * Callers act on pending MFA actions without depending on an implementation.
 */
interface JaldaLixActionHandler {
    /**
     * Handles the given pending MFA action.
     *
     * @param action The pending MFA action to handle
     */
    fun handle(action: JaldaLixAction)
}
