package com.valrevan.service.api.termdeposit

import com.valrevan.service.api.termdeposit.model.CashTermDepositMaturityInstructionInputDto
import com.valrevan.service.api.termdeposit.model.CashTermDepositMaturityInstructionWrapperDto
import com.valrevan.service.api.termdeposit.model.UpdateCashTermDepositMaturityInstructionOutputWrapperDto
import io.reactivex.Single

/**
 * service to perform term deposits related actions
 */
interface TermDepositService {

    /**
     * api to get maturity instructions
     *
     * @param resourceIds :List<String>
     *
     * @return CashTermDepositMaturityInstructionWrapperDto
     */
    fun getTDMaturityInstructions(resourceIds: List<String>):
            Single<CashTermDepositMaturityInstructionWrapperDto>


    /**
     * api to update maturity instructions
     *
     * @param input :CashTermDepositMaturityInstructionInputDto
     *
     * @return UpdateCashTermDepositMaturityInstructionOutputWrapperDto
     */
    fun updateCashTermDepositMaturityInstruction(input: CashTermDepositMaturityInstructionInputDto):
            Single<UpdateCashTermDepositMaturityInstructionOutputWrapperDto>

    /**
     * Names passed to snitchToAnalytics for each request; they match the GraphQL operation names
     * the implementation sends with each query.
     */
    companion object {
        const val REQUEST_GET_TD_MATURITY_INSTRUCTION = "getTDMaturityInstructions"
        const val REQUEST_UPDATE_CASH_TERM_DEPOSIT_MATURITY_INSTRUCTION =
            "updateCashTermDepositMaturityInstruction"
    }

}
