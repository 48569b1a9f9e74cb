/*
 * Transaction flags, each tied to a short code.
 */
package app.mfa.repository

enum class TransactionFlag(private val code: String) {
    FraudControl("D1"), NewPayee("H1");

    /**
     * Returns the code, so string templates produce the code, not the name.
     */
    override fun toString(): String {
        return code
    }
}
