/*
 * Wraps a list of ReferenceData entries that defaults to null rather than to an empty list.
 */
package au.com.valrevan.repository.bos.model

data class ReferenceDataResponse(
    val referenceDataList: List<ReferenceData>? = null
)
