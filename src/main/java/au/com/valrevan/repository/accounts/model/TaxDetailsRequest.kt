package au.com.valrevan.repository.accounts.model

sealed class TaxDetailsRequest {
    /**
     * AllAccounts keeps the default null param.
     */
    object AllAccounts : TaxDetailsRequest()
    data class SingleAccount(val resourceId: String) : TaxDetailsRequest() {
        override val param: String get() = resourceId
    }
    data class MultiAccounts(val resourceIds: List<String>) : TaxDetailsRequest() {
        /**
         * For example, ["a", "b"] gives "a,b", and an empty list gives "", not null.
         */
        override val param: String get() = resourceIds.joinToString(",")
    }

    /**
     * Get the param based on the request type
     *
     * @return the param or null
     */
    open val param: String? = null
}
