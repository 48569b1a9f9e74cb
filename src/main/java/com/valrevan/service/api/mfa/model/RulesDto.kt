/*
 * Wraps the authorisation items read from the authorisation_items JSON key.
 */
package com.valrevan.service.api.mfa.model

import com.google.gson.annotations.SerializedName

data class RulesDto(
	@SerializedName("authorisation_items") val authorisationItems: List<AuthorisationItemDto>
)
