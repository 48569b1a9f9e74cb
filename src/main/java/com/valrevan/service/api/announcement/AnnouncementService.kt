/*
 * Defines how to fetch announcements and how to mark one as read or unread, with each call
 * returning an Rx type. It also holds string constants for request names, status values and a
 * template code.
 */
package com.valrevan.service.api.announcement

import com.valrevan.service.api.ValrevanService
import com.valrevan.service.api.announcement.model.AnnouncementListDto

import io.reactivex.Completable
import io.reactivex.Single

interface AnnouncementService : ValrevanService {

    fun getAnnouncements(): Single<AnnouncementListDto>
    fun markAnnouncementAsRead(announcementId: String): Completable
    fun markAnnouncementAsUnRead(announcementId: String): Completable

    /**
     * AnnouncementServiceImpl sends only the accepted and unread statuses; the request names tag
     * its calls in snitchToAnalytics.
     */
    companion object {
        const val REQUEST_GET_ANNOUNCEMENT = "getAnnouncements"
        const val REQUEST_MARK_ANNOUNCEMENT_AS_READ = "setAnnouncementAsRead"
        const val REQUEST_MARK_ANNOUNCEMENT_AS_UNREAD = "setAnnouncementAsUnread"
        const val STATUS_ACCEPTED = "accepted"
        const val STATUS_READ = "read"
        const val STATUS_UNREAD = "unread"
        const val TEMPLATE_TERMS_AND_CONDITIONS = "TNC"
    }
}
