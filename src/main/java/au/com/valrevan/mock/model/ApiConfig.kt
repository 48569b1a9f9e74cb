/*
 * Holds a file name with an optional directory and status code.
 */
package au.com.valrevan.mock.model

data class ApiConfig(
    val directory: String? = null,
    val filename: String?,
    val statusCode: Int? = null
)
