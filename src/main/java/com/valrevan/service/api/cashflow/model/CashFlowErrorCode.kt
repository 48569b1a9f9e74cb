/*
 * Maps server error code strings to enum constants, matching on each constant's value rather than
 * its name.
 */
package com.valrevan.service.api.cashflow.model

enum class CashFlowErrorCode(val value: String){
    PREDICATION_NOT_FOUND("PREDICTIONS_NOT_FOUND"),
    INTERNAL_SERVER_ERROR("INTERNAL_SERVER_ERROR");

    companion object{
        /**
         * Scans linearly, so "PREDICTIONS_NOT_FOUND" returns PREDICATION_NOT_FOUND and any unknown
         * string returns null.
         */
        fun fromValue(value: String): CashFlowErrorCode?{
            for(errorCode in values()){
                if(errorCode.value == value){
                    return errorCode
                }
            }
            return null
        }
    }
}
