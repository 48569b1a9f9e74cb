/*
 * Serializable request body holding one nullable, mutable application id under the
 * "application_id" key.
 */
package com.valrevan.service.api.mfa.model.payment

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A plain class rather than a data class, so two instances compare equal only when they are the
 * same object.
 */
class SubmitApplicationRequestDto(@SerializedName("application_id")
                                  var applicationId: String? = null,) : Serializable
