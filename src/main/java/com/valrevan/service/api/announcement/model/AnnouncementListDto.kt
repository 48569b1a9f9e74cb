/*
 * Serializable list of announcements returned by AnnouncementService.
 */
package com.valrevan.service.api.announcement.model

import java.io.Serializable

class AnnouncementListDto : ArrayList<AnnouncementDto>(), Serializable
