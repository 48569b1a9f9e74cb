/*
 * Maps the snake_case disclosure_option key to a nullable disclosure option.
 */
package com.valrevan.service.api.cdr.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CdrDisclosureOption(
    @SerializedName("disclosure_option")
    var disclosureOption: DisclosureOption?
): Serializable
