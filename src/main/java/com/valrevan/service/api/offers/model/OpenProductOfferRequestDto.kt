/*
 * Request body for opening a product offer, written by Gson under the snake_case keys;
 * newProductDetails goes out as new_account_details, and only it is required, while the applicants
 * and linked account default to null.
 */
package com.valrevan.service.api.offers.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import com.valrevan.service.api.offset.model.LinkedAccountDto

data class OpenProductOfferRequestDto(
    @SerializedName("new_account_details")
    val newProductDetails: NewProductDto,
    @SerializedName("primary_applicant")
    val primaryApplicant: ApplicantDto? = null,
    @SerializedName("related_parties")
    val relatedParties: ArrayList<ApplicantDto>? = null,
    @SerializedName("linked_account")
    val linkedAccount: LinkedAccountDto? = null
)
