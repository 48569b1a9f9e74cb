/*
 * Converts a reason error DTO into the repository model by copying its code.
 */
package payto.mapping

import au.com.valrevan.repository.payto.model.ReasonError
import com.valrevan.service.api.payto.model.ReasonErrorDto

class ReasonErrorMapper {

    fun toReasonError(dto: ReasonErrorDto): ReasonError = ReasonError(
        code = dto.code
    )

}
