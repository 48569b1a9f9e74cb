/*
 * Implements announcements on top of ChannelServicesAPI. Fetching unwraps the response, copies its
 * top-level terms flag onto each announcement and returns the bare list. Marking builds a
 * one-element AnnouncementDto list that carries the id and a response status, then posts it. Each
 * result goes through snitchToAnalytics with a request name from AnnouncementService.
 */
package com.valrevan.service.api.announcement

import analytics2.AnalyticsTracker
import com.valrevan.service.api.BaseChannelService
import com.valrevan.service.api.ChannelServicesAPI
import com.valrevan.service.api.announcement.model.AnnouncementDto
import com.valrevan.service.api.announcement.model.AnnouncementListDto
import com.valrevan.service.api.exception.MacServiceThrowable

import io.reactivex.Completable
import io.reactivex.Single

internal class AnnouncementServiceImpl(
        channelServicesApi: ChannelServicesAPI,
        analytics: AnalyticsTracker) : BaseChannelService(channelServicesApi, analytics),
        AnnouncementService {

    override fun getAnnouncements(): Single<AnnouncementListDto> {
        // Because the API's Single is mapped, this work runs only when the returned Single is
        // subscribed.
        val values = channelServicesAPI.announcements.map {
            // Copy the wrapper's terms and conditions flag onto every announcement
            val announcementList = it.data!!
            for (dto in announcementList) {
                // This overwrites each item's own value. For example, a wrapper flag of false with
                // two items leaves both false, and a null wrapper flag leaves both null.
                dto.hasAcceptedTnC = it.hasAcceptedTnC
            }
            announcementList
        }
        return values.snitchToAnalytics(AnnouncementService.REQUEST_GET_ANNOUNCEMENT)
    }

    override fun markAnnouncementAsRead(announcementId: String): Completable {
        val dto = AnnouncementDto()
        dto.id = announcementId
        // Marking as read sends the accepted status value.
        dto.responseStatus = AnnouncementService.STATUS_ACCEPTED

        val list = ArrayList<AnnouncementDto>()
        list.add(dto)

        val call = channelServicesAPI.postAnnouncementsRead(list).snitchToAnalytics(
                AnnouncementService.REQUEST_MARK_ANNOUNCEMENT_AS_READ)
        return call
    }

    override fun markAnnouncementAsUnRead(announcementId: String): Completable {
        val dto = AnnouncementDto()
        dto.id = announcementId
        dto.responseStatus = AnnouncementService.STATUS_UNREAD

        val list = ArrayList<AnnouncementDto>()
        list.add(dto)

        // This uses the same endpoint as marking read; only the status and the analytics name
        // differ.
        return channelServicesAPI.postAnnouncementsRead(list).snitchToAnalytics(
                AnnouncementService.REQUEST_MARK_ANNOUNCEMENT_AS_UNREAD)
    }

    /**
     * Creates a new throwable with the same status code, error type, url and message.
     */
    override fun getValrevanThrowable(macServiceThrowableOld: MacServiceThrowable): MacServiceThrowable {
        return MacServiceThrowable(
                macServiceThrowableOld.httpStatusCode,
                macServiceThrowableOld.errorType,
                macServiceThrowableOld.url,
                macServiceThrowableOld.message
        )
    }
}
