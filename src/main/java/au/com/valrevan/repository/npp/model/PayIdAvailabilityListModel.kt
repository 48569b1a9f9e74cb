package au.com.valrevan.repository.npp.model

import app.payment2.ResponseModel

/**
 * Wraps list of PayIDs availabilities, including error.
 */
data class PayIdAvailabilityListModel(
        val list: List<PayIdAvailability> = emptyList(),
        val isTooManyRequestError: Boolean = false,
        override var timeReceived: Long = ResponseModel.currentTime())
    : ResponseModel()
