package com.valrevan.service.api.gcm.model

/**
 * [CatalogueDto] model, which holds the alert categories and their rules.
 */
data class CatalogueDto(
    var categories: List<CategoryDto>? = null,
    var rules: List<RuleDto>? = null
)
