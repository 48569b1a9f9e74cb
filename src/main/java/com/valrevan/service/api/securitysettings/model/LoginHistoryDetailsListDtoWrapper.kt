/*
 * Page of login-history entries typed as ChannelResponseWrapperDto of a LoginHistoryDetailsDto
 * list, adding page and has_more paging values that default to 0 and true.
 */
package com.valrevan.service.api.securitysettings.model

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.model.ChannelResponseWrapperDto

class LoginHistoryDetailsListDtoWrapper(
    @SerializedName("page") val page: Int? = 0,
    @SerializedName("has_more") val hasMore: Boolean = true
) : ChannelResponseWrapperDto<List<LoginHistoryDetailsDto>>()
