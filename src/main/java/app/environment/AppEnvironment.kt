/*
 * Holds one deployment environment's endpoints, client ids and chat settings as constructor
 * values, and derives a URL segment and a mock flag from its name; the companion finds an
 * environment in a supplied list by name, ignoring case.
 */
package app.environment

open class AppEnvironment(
    val name: String,
    val tamEndpoint: String,
    val channelApiEndpoint: String,
    val clientId: String,
    private val pushNotificationSenderId: String,
    val gcmAppId: String,
    private val bankStatementEndPoint: String,
    private val bankStatementApiKey: String,
    val newToBankEndPoint: String,
    private val merchantLogoBaseUrl: String,
    val aemContentEndPoint: String,
    private val valrevanBankingOnlinePublicEndPoint: String,
    private val chatConfigurationOrgId: String,
    private val chatConfigurationDeploymentId: String,
    private val chatConfigurationButtonId: String,
    private val chatConfigurationLiveAgentProdId: String,
    private val chatConfigurationRecordType: String
) {
    /**
     * Example: a name of "PROD" yields "online", while "Staging" yields "staging".
     */
    val urlSegment: String
        get() = when {
            name.equals("prod", ignoreCase = true) -> "online"
            else -> name.lowercase()
        }

    /**
     * Unlike urlSegment and findByName, this match is case-sensitive, so a name of "mock" gives
     * false.
     */
    val isMock: Boolean
        get() = name == "Mock"

    /** The address that the login's help texts offer for mail. */
    fun contactEmail(): String = "contactus@bank.example"

    companion object {
        /**
         * Returns the first match in list order, or null when nothing matches or the list is
         * empty.
         */
        fun findByName(environmentKey: String, environmentList: List<AppEnvironment>): AppEnvironment? {
            return environmentList.find { it.name.equals(environmentKey, ignoreCase = true) }
        }
    }
}
