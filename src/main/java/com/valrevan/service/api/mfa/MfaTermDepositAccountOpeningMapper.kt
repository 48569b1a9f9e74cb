/*
 * Completes a term deposit account opening MFA activity. Given the application and product as a
 * pair, of the shape MfaTermDepositAccountOpeningPairer builds, it stores them on the wrapper held
 * by this instance and then emits that wrapper inside an MfaDetailsResult. Each invocation mutates
 * the same dto, so calling one instance again overwrites the previous values. The stores happen
 * before the request check, so the fields are set even when the Single then fails with
 * MacServiceThrowable.
 */
package com.valrevan.service.api.mfa

import au.com.valrevan.helper.Error
import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.mfa.model.payment.MfaTermDepositAccountOpeningActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.payment.TermDepositAccountApplicationRequestDto
import com.valrevan.service.api.termdeposit.model.TDApplicationResponseWrapperDto
import com.valrevan.service.api.termdeposit.model.TermDepositProductResponseDto
import io.reactivex.Single
import io.reactivex.SingleSource

/**
 * Stores the term deposit application and product on the given
 * MfaTermDepositAccountOpeningActivityDetailsWrapperDto and maps it to a MfaDetailsResult.
 */
internal class MfaTermDepositAccountOpeningMapper(
    private val dto: MfaTermDepositAccountOpeningActivityDetailsWrapperDto
) : Function1<
    Pair<
        TDApplicationResponseWrapperDto,
        TermDepositProductResponseDto
        >,
    SingleSource<out MfaDetailsResult<MfaTermDepositAccountOpeningActivityDetailsWrapperDto>>> {

    override operator fun invoke(
        pair: Pair<
            TDApplicationResponseWrapperDto,
            TermDepositProductResponseDto
            >
    ): SingleSource<out MfaDetailsResult<MfaTermDepositAccountOpeningActivityDetailsWrapperDto>> {

        val termDepositAccountApplication = pair.first
        val termDepositProductResponseDto = pair.second
        //Handling Side Effect
        dto.termDepositProductDto = termDepositProductResponseDto
        // Only the inner data of the application wrapper is stored, not the wrapper itself.
        dto.termDepositApplication =
            termDepositAccountApplication.data

        val status = dto.data?.status.toStatusEnum()
        val errorList: List<Error>? = dto.errorList

        // The request is the only thing checked; the application and product just stored play no
        // part in success or failure.
        val termDepositRequestDto: TermDepositAccountApplicationRequestDto? = dto
            .data
            ?.request


        return if (termDepositRequestDto == null
        ) {
            // No request in the activity details
            Single.error(
                MacServiceThrowable("Data not found")
            )
        } else {
            // Emits the mutated wrapper, so subscribers read the application and product from it
            // next to the original request.
            Single.just(
                MfaDetailsResult(
                    status = status,
                    data = dto,
                    errorListOrNull = errorList
                )
            )
        }
    }
}
