/*
 * Wraps a nullable list of CategoryDto read from the JSON data key.
 */
package com.valrevan.service.api.transaction.model

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.Dto

class CategoryDtoListWrapper(
    @SerializedName("data") var categoryDtoList: List<CategoryDto>? = null
) : Dto()
