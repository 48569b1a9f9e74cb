/*
 * Response wrapper for the announcement list, plus a terms-acceptance flag.
 */
package com.valrevan.service.api.announcement.model

import com.valrevan.service.api.model.ValrevanResponseWrapper

class AnnouncementsWrapper(
        val hasAcceptedTnC: Boolean?) : ValrevanResponseWrapper<AnnouncementListDto>()
