/*
 * Holds an entity search's list of matches, which may be null.
 */
package com.valrevan.service.api.bos.model

import com.google.gson.annotations.SerializedName

data class BosEntitySearchResponseDto(@SerializedName("matches") val matches: List<MatchedItemDto>? = null)
