/*
 * States a Resource can report: in progress, succeeded, or failed.
 */
package au.com.valrevan.utils

enum class ResourceStatus {
    LOADING,
    SUCCESS,
    ERROR
}
