/*
 * Common base for payment approval details. It holds the activity key, read from the JSON field
 * activity_key, the authorisation data and the task list. Each subclass chooses the request and
 * response types.
 */
package com.valrevan.service.api.mfa.model.payment

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.mfa.model.HistoryContainer
import com.valrevan.service.api.mfa.model.MfaActivityDetailsWithResponseDto
import com.valrevan.service.api.mfa.model.TaskDto

abstract class MfaBbPaymentBaseDto<REQUEST_PAYLOAD, RESPONSE_DATA>(
    @SerializedName("activity_key")
    override var activityKey: String? = null,
    var authorisation: MfaAuthorisationsWrapperDto? = null,
    override var tasks: List<TaskDto>? = null
) : MfaActivityDetailsWithResponseDto<REQUEST_PAYLOAD, RESPONSE_DATA>(), HistoryContainer
