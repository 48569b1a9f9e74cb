/*
 * Carries one application's identifiers and statuses and derives flags: cancellation from the
 * status enum, create-app progress from the status text.
 */
package au.com.valrevan.repository.bos.model

import au.com.valrevan.repository.ntb.model.NtbApplication

data class SkycIdDetails(
    val mac: String?,
    val applicationId: String?,
    val skycId: String?,
    val abn: String?,
    val applicationStatus: NtbApplication.Status?,
    val cancelReason: String?,
    val skycCreateAppStatus: String?
) {
    val isApplicationCancelled: Boolean
        get() = applicationStatus == NtbApplication.Status.CANCELLED

    /**
     * Matching is exact and case-sensitive, so "Completed" leaves isCompleted, isFailed and
     * isInProgress all false.
     */
    val isCompleted: Boolean
        get() = skycCreateAppStatus == SKYC_CREATE_APP_STATUS_COMPLETED

    val isFailed: Boolean
        get() = skycCreateAppStatus == SKYC_CREATE_APP_STATUS_FAILED

    // A missing or empty status counts as still in progress
    val isInProgress: Boolean
        get() = (skycCreateAppStatus.isNullOrEmpty()
                || skycCreateAppStatus == SKYC_CREATE_APP_STATUS_IN_PROGRESS)
}
