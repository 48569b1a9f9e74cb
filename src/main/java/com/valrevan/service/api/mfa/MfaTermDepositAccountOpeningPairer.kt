package com.valrevan.service.api.mfa

import com.valrevan.service.api.termdeposit.model.TDApplicationResponseWrapperDto
import com.valrevan.service.api.termdeposit.model.TermDepositProductResponseDto

/**
 * Combines the term deposit application and the term deposit product into a pair.
 *
 * It is stateless and serves as a function object.
 */
internal object MfaTermDepositAccountOpeningPairer : Function2<
    TDApplicationResponseWrapperDto,
    TermDepositProductResponseDto,
    Pair<TDApplicationResponseWrapperDto, TermDepositProductResponseDto>> {

    /**
     * Keeps the order fixed: application first, product second, which
     * MfaTermDepositAccountOpeningMapper reads back as pair.first and pair.second.
     */
    override operator fun invoke(
        termDepositApplication: TDApplicationResponseWrapperDto,
        termDepositProduct: TermDepositProductResponseDto
    ): Pair<TDApplicationResponseWrapperDto, TermDepositProductResponseDto> {
        return Pair(
            first = termDepositApplication,
            second = termDepositProduct
        )
    }
}
