/*
 * Assembles the list of AppEnvironment configurations the app can switch between, reading each
 * environment's values from Android string resources. The constructor reads two shared values
 * once, an app key joined from two strings and a sender id, and every builder passes those same
 * two values into its AppEnvironment. Each builder adds its own resource lookups on top of the
 * shared values. getEnvironments calls all seven builders in a fixed order, so every call re-reads
 * the resources and returns new objects.
 */
package app.environment2

import android.content.res.Resources
import app.environment.AppEnvironment
import app.res.StringIds

/**
 * The Resources passed in must already be usable, because the property initializers below call
 * getString during construction; a missing id throws Resources.NotFoundException before the object
 * exists.
 */
class EnvironmentProvider(mResources: Resources) {

    private val resources=mResources
    /**
     * Computed once and reused by every environment, the mock one included. For example, an app id
     * "abc" and a project name "proj" give "abc:proj".
     */
    private val appKey= join(resources.getString(StringIds.environmentAppId),resources.getString(StringIds.pushNotificationProjectName))
    /**
     * Shared like appKey: no builder reads a per-environment sender id.
     */
    private val senderId= resources.getString(StringIds.pushNotificationSenderId)

    /**
     * Each resource-backed builder makes 14 getString calls. In the tenth argument, this one
     * repeats the lab channel endpoint, while nft, sit, uat and prod repeat their own TAM endpoint
     * in that position.
     */
    private fun buildLab(): AppEnvironment{
        return AppEnvironment(
            "lab",
            resources.getString(StringIds.environmentLabApigeeEndpointTam),
            resources.getString(StringIds.environmentLabApigeeEndpointChannel),
            resources.getString(StringIds.environmentLabApigeeClientId),
            senderId,
            appKey,
            resources.getString(StringIds.environmentLabApigeeEndpointBankStatement),
            resources.getString(StringIds.environmentLabApigeeBankStatementApiKey),
            resources.getString(StringIds.environmentLabApigeeEndpointNewToBank),
            resources.getString(StringIds.environmentLabApigeeEndpointChannel),
            resources.getString(StringIds.environmentLabAemContent),
            resources.getString(StringIds.environmentLabBankingOnlinePublic),
            resources.getString(StringIds.environmentLabChatConfigurationOrgId),
            resources.getString(StringIds.environmentLabChatConfigurationDeploymentId),
            resources.getString(StringIds.environmentLabChatConfigurationButtonId),
            resources.getString(StringIds.environmentLabChatConfigurationLiveAgentProdId),
            resources.getString(StringIds.environmentLabChatConfigurationRecordType)
        )
    }

    /**
     * Same argument order as buildLab. The tenth argument is the nft TAM endpoint read a second
     * time.
     */
    private fun buildNft(): AppEnvironment {
        return AppEnvironment(
            "nft",
            resources.getString(StringIds.environmentNftApigeeEndpointTam),
            resources.getString(StringIds.environmentNftApigeeEndpointChannel),
            resources.getString(StringIds.environmentNftApigeeClientId),
            senderId,
            appKey,
            resources.getString(StringIds.environmentNftApigeeEndpointBankStatement),
            resources.getString(StringIds.environmentNftApigeeBankStatementApiKey),
            resources.getString(StringIds.environmentNftApigeeEndpointNewToBank),
            resources.getString(StringIds.environmentNftApigeeEndpointTam),
            resources.getString(StringIds.environmentNftAemContent),
            resources.getString(StringIds.environmentNftBankingOnlinePublic),
            resources.getString(StringIds.environmentNftChatConfigurationOrgId),
            resources.getString(StringIds.environmentNftChatConfigurationDeploymentId),
            resources.getString(StringIds.environmentNftChatConfigurationButtonId),
            resources.getString(StringIds.environmentNftChatConfigurationLiveAgentProdId),
            resources.getString(StringIds.environmentNftChatConfigurationRecordType)
        )
    }
    /**
     * The endpoint, client id and bank-statement values come from the Sit3 ids. The content,
     * banking-online and chat values come from the plain Sit ids, so changing one group does not
     * change the other.
     */
    private fun buildSit(): AppEnvironment{
        return AppEnvironment(
            "sit",
            resources.getString(StringIds.environmentSit3ApigeeEndpointTam),
            resources.getString(StringIds.environmentSit3ApigeeEndpointChannel),
            resources.getString(StringIds.environmentSit3ApigeeClientId),
            senderId,
            appKey,
            resources.getString(StringIds.environmentSit3ApigeeEndpointBankStatement),
            resources.getString(StringIds.environmentSit3ApigeeBankStatementApiKey),
            resources.getString(StringIds.environmentSit3ApigeeEndpointNewToBank),
            resources.getString(StringIds.environmentSit3ApigeeEndpointTam),
            resources.getString(StringIds.environmentSitAemContent),
            resources.getString(StringIds.environmentSitBankingOnlinePublic),
            resources.getString(StringIds.environmentSitChatConfigurationOrgId),
            resources.getString(StringIds.environmentSitChatConfigurationDeploymentId),
            resources.getString(StringIds.environmentSitChatConfigurationButtonId),
            resources.getString(StringIds.environmentSitChatConfigurationLiveAgentProdId),
            resources.getString(StringIds.environmentSitChatConfigurationRecordType)
        )
    }

    /**
     * All per-environment values come from the Uat ids. The tenth argument repeats the UAT TAM
     * endpoint.
     */
    private fun buildUat(): AppEnvironment{
        return AppEnvironment(
            "uat",
            resources.getString(StringIds.environmentUatApigeeEndpointTam),
            resources.getString(StringIds.environmentUatApigeeEndpointChannel),
            resources.getString(StringIds.environmentUatApigeeClientId),
            senderId,
            appKey,
            resources.getString(StringIds.environmentUatApigeeEndpointBankStatement),
            resources.getString(StringIds.environmentUatApigeeBankStatementApiKey),
            resources.getString(StringIds.environmentUatApigeeEndpointNewToBank),
            resources.getString(StringIds.environmentUatApigeeEndpointTam),
            resources.getString(StringIds.environmentUatAemContent),
            resources.getString(StringIds.environmentUatBankingOnlinePublic),
            resources.getString(StringIds.environmentUatChatConfigurationOrgId),
            resources.getString(StringIds.environmentUatChatConfigurationDeploymentId),
            resources.getString(StringIds.environmentUatChatConfigurationButtonId),
            resources.getString(StringIds.environmentUatChatConfigurationLiveAgentProdId),
            resources.getString(StringIds.environmentUatChatConfigurationRecordType)
        )
    }

    /**
     * Public, unlike the four builders above. Its tenth argument is read from the prod TAM
     * endpoint rather than a beta id, so editing that prod resource changes beta as well.
     */
    fun buildBeta(): AppEnvironment {
        return AppEnvironment(
            "beta",
            resources.getString(StringIds.environmentBetaApigeeEndpointTam),
            resources.getString(StringIds.environmentBetaApigeeEndpointChannel),
            resources.getString(StringIds.environmentBetaApigeeClientId),
            senderId,
            appKey,
            resources.getString(StringIds.environmentBetaApigeeEndpointBankStatement),
            resources.getString(StringIds.environmentBetaApigeeBankStatementApiKey),
            resources.getString(StringIds.environmentBetaApigeeEndpointNewToBank),
            resources.getString(StringIds.environmentProdEndpointTam),
            resources.getString(StringIds.environmentBetaAemContent),
            resources.getString(StringIds.environmentBetaBankingOnlinePublic),
            resources.getString(StringIds.environmentBetaChatConfigurationOrgId),
            resources.getString(StringIds.environmentBetaChatConfigurationDeploymentId),
            resources.getString(StringIds.environmentBetaChatConfigurationButtonId),
            resources.getString(StringIds.environmentBetaChatConfigurationLiveAgentProdId),
            resources.getString(StringIds.environmentBetaChatConfigurationRecordType)
        )
    }
    /**
     * Needs no per-environment resources, so it works even when the environment strings are
     * absent. It still depends on the two shared constructor values. Its name is capitalised,
     * unlike the lower-case names of the other six.
     */
    fun buildMock(): AppEnvironment {
        return AppEnvironment(
            "Mock",
            "nop",
            "nop",
            "nop",
            senderId,
            appKey,
            "nop",
            "nop",
            "nop",
            "nop",
            "nop",
            "nop",
            "nop",
            "nop",
            "nop",
            "nop",
            "nop"
        )
    }

    /**
     * The prod TAM endpoint is read twice here, as the second and tenth arguments, and is also
     * read by buildBeta.
     */
    fun buildProd(): AppEnvironment {
        return AppEnvironment(
            "prod",
            resources.getString(StringIds.environmentProdEndpointTam),
            resources.getString(StringIds.environmentProdEndpointChannel),
            resources.getString(StringIds.environmentProdClientId),
            senderId,
            appKey,
            resources.getString(StringIds.environmentProdEndpointBankStatement),
            resources.getString(StringIds.environmentProdBankStatementApiKey),
            resources.getString(StringIds.environmentProdEndpointNewToBank),
            resources.getString(StringIds.environmentProdEndpointTam),
            resources.getString(StringIds.environmentProdAemContent),
            resources.getString(StringIds.environmentProdBankingOnlinePublic),
            resources.getString(StringIds.environmentProdChatConfigurationOrgId),
            resources.getString(StringIds.environmentProdChatConfigurationDeploymentId),
            resources.getString(StringIds.environmentProdChatConfigurationButtonId),
            resources.getString(StringIds.environmentProdChatConfigurationLiveAgentProdId),
            resources.getString(StringIds.environmentProdChatConfigurationRecordType)
        )
    }
    /**
     * join lives in the companion so the appKey initializer can call it without depending on
     * instance state.
     */
    companion object {
        // Builds the app key as "<appId>:<projectName>".
        private fun join(env:String,eKey:String): String{
            // Both parts are inserted exactly as given. A colon inside either part stays in the
            // result, so the key cannot be split back into its two parts reliably.
            return  "$env:$eKey"
        }
    }

    /**
     * The order is fixed: index 0 is Mock, then sit, uat, nft, lab and beta, with prod at index 6.
     * Any caller that picks an environment by position depends on this order. Each call triggers
     * 84 fresh getString calls.
     */
    fun getEnvironments(): List<AppEnvironment>{
        // apply fills the list in place and returns it, so envList holds all seven entries before
        // the return.
        val envList =ArrayList<AppEnvironment>().apply {
            add(buildMock())
            add(buildSit())
            add(buildUat())
            add(buildNft())
            add(buildLab())
            add(buildBeta())
            add(buildProd())
        }
        return envList
    }

}
