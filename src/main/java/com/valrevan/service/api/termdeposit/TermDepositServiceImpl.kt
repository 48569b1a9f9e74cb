/*
 * Sends term-deposit maturity instruction reads and updates as GraphQL requests through
 * ChannelServicesAPI. Each call loads its query text from a raw resource via the application
 * context and pairs it with a one-entry variables map and an operation name. It then wraps the
 * returned Single with snitchToAnalytics under the request name that TermDepositService declares.
 */
package com.valrevan.service.api.termdeposit

import android.content.Context
import analytics2.AnalyticsTracker
import au.com.valrevan.utils.readRawResource
import com.valrevan.service.R
import com.valrevan.service.api.BaseService
import com.valrevan.service.api.ChannelServicesAPI
import com.valrevan.service.api.GraphQLQueryDto
import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.termdeposit.model.CashTermDepositMaturityInstructionInputDto
import com.valrevan.service.api.termdeposit.model.CashTermDepositMaturityInstructionWrapperDto
import com.valrevan.service.api.termdeposit.model.UpdateCashTermDepositMaturityInstructionOutputWrapperDto
import io.reactivex.Single

class TermDepositServiceImpl(
    private val channelServicesAPI: ChannelServicesAPI,
    analytics: AnalyticsTracker,
    private val applicationContext: Context
) : BaseService(analytics), TermDepositService {

    /**
     * Builds a fresh MacServiceThrowable by copying only the old one's HTTP status code, error
     * type, URL and message.
     */
    override fun getValrevanThrowable(macServiceThrowableOld: MacServiceThrowable):
            MacServiceThrowable = MacServiceThrowable(macServiceThrowableOld.httpStatusCode,
        macServiceThrowableOld.errorType, macServiceThrowableOld.url, macServiceThrowableOld.message)

    override fun getTDMaturityInstructions(resourceIds: List<String>): Single<CashTermDepositMaturityInstructionWrapperDto> {
        // The ids go in under the resourceIds variable; the raw query file is read again on every
        // call rather than kept.
        return channelServicesAPI.getTDMaturityInstructions(
            GraphQLQueryDto(
                applicationContext.resources.readRawResource(R.raw.pb_accounts__get_td_maturity_instructions),
                mapOf(RESOURCE_IDS to resourceIds),
                OPERATION_NAME_GET_MATURITY_INSTRUCTIONS
            )
        ).snitchToAnalytics(TermDepositService.REQUEST_GET_TD_MATURITY_INSTRUCTION)
    }

    override fun updateCashTermDepositMaturityInstruction(
        input: CashTermDepositMaturityInstructionInputDto
    ): Single<UpdateCashTermDepositMaturityInstructionOutputWrapperDto> {
        // Unlike the read, this update passes the PB channel value as its first argument, and the
        // whole input DTO becomes the cashTermDepositMaturityInstructionInput variable.
        return channelServicesAPI.updateCashTermDepositMaturityInstruction(
            PB_BUSINESS_CHANNEL,
            GraphQLQueryDto(
                applicationContext.resources.readRawResource(R.raw.pb_accounts__td_update_cash_term_deposit_maturity_instruction),
                mapOf(CASH_TERM_DEPOSIT_MATURITY_INSTRUCTION_INPUT to input),
                OPERATION_NAME_UPDATE_MATURITY_INSTRUCTION
            )
        ).snitchToAnalytics(
            TermDepositService.REQUEST_UPDATE_CASH_TERM_DEPOSIT_MATURITY_INSTRUCTION
        )
    }

    companion object {

        private const val PB_BUSINESS_CHANNEL = "PB"
        private const val OPERATION_NAME_UPDATE_MATURITY_INSTRUCTION =
            "updateCashTermDepositMaturityInstruction"
        private const val OPERATION_NAME_GET_MATURITY_INSTRUCTIONS = "getTDMaturityInstructions"
        /**
         * Variable keys; under GraphQL they must match the variable names the query text declares.
         */
        private const val RESOURCE_IDS = "resourceIds"
        private const val CASH_TERM_DEPOSIT_MATURITY_INSTRUCTION_INPUT =
            "cashTermDepositMaturityInstructionInput"
    }
}
