/*
 * Carries paging counts (total pages, total records, page number) on top of MetadataDto; unlike
 * the snake_case models, its JSON keys are camelCase and match the property names.
 */
package com.valrevan.service.api.cdr.model

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.model.MetadataDto
import java.io.Serializable

data class CrdConsentHistoryMetadata(
	@SerializedName("totalPages")
	val totalPages: Int? = null,
	@SerializedName("totalRecords")
	val totalRecords: Int? = null,
	@SerializedName("pageNumber")
	val pageNumber: Int? = null

) : MetadataDto(), Serializable
