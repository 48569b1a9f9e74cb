/*
 * Wraps a search result with status fields and, when present, the matching application payload as
 * data.
 */
package au.com.valrevan.repository.bos.model

data class BosSKYCSearchResponse(
    val response: Boolean? = null,
    val message: String? = null,
    val responseCode: String? = null,
    val applicationId: String? = null,
    val data: BosKYCCreateAppResponse ? = null
) {
}
