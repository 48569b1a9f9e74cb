package au.com.valrevan.repository.twoFa.model

import app.payment2.ResponseModel

/**
 * the pool of 2fa question lists received from the 2fa api, with the time it was received
 */
data class TwoFaQuestionPool (
        var questionPool: ArrayList<TwoFaQuestionList> = arrayListOf(),
        override var timeReceived: Long = ResponseModel.defaultTimeReceived()
) : ResponseModel()
