/*
 * Response model listing joint holders; timeReceived defaults to ResponseModel.currentTime() at
 * construction.
 */
package au.com.valrevan.repository.offers.model

import app.payment2.ResponseModel

data class EligibleJointAccountHoldersModel(
    val list: List<JointAccountHolder>,
    override var timeReceived: Long = ResponseModel.currentTime()
) : ResponseModel()
