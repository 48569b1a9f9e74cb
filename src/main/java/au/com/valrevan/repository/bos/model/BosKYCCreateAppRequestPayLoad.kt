/*
 * Carries a nullable search term with four matching flags that have no defaults, so callers must
 * set each one.
 */
package au.com.valrevan.repository.bos.model

data class BosKYCCreateAppRequestPayLoad(
    val search: String? = null, val enableFuzzyNameMatching: Boolean,
    val enableSupersetMatching: Boolean,
    val enableBsaBo: Boolean,
    val allowNoShareholdersPresent: Boolean)
