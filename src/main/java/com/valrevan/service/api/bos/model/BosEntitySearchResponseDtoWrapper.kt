/*
 * Binds the generic response wrapper to entity search result data.
 */
package com.valrevan.service.api.bos.model

class BosEntitySearchResponseDtoWrapper : BosResponseWrapperDto<BosEntitySearchResponseDataDto>()
