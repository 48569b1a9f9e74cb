/*
 * History lookup result: None, or Data wrapping a task details object.
 */
package app.mfa.payment

import com.valrevan.service.api.mfa.model.TaskDetailsWrapperDto

sealed class HistoryResponse {
  object None : HistoryResponse()
  class Data(val value: TaskDetailsWrapperDto) : HistoryResponse()
}
