/*
 * Pairs a load status with optional data or error; the factories null out the fields each status
 * does not use, so success never carries an error.
 */
package au.com.valrevan.utils

data class Resource<T>(val status: ResourceStatus, val data: T?, val error: Throwable?) {

    companion object Factory {
        fun <T> success(data: T?): Resource<T> {
            return Resource(ResourceStatus.SUCCESS, data, null)
        }

        fun <T> error(exception: Throwable): Resource<T> {
            return Resource(ResourceStatus.ERROR, null, exception)
        }

        fun <T> loading(): Resource<T> {
            return Resource(ResourceStatus.LOADING, null, null)
        }
    }
}
