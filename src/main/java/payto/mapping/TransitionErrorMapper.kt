/*
 * Converts a transition error DTO into the repository model, copying its code and retryable flag
 * unchanged.
 */
package payto.mapping

import au.com.valrevan.repository.payto.model.TransitionError
import com.valrevan.service.api.payto.model.TransitionErrorDto

class TransitionErrorMapper {

    fun toTransitionError(dto: TransitionErrorDto): TransitionError = TransitionError(
        code = dto.code,
        retryable = dto.retryable
    )

}
