/*
 * Wraps a list of actions, empty by default, with an optional throwable and received time.
 */
package au.com.valrevan.repository.mfa.model

import app.payment2.ResponseModel

data class JaldaLixActionsModel(
    val list: List<JaldaLixAction> = emptyList(),
    val throwable: Throwable? = null,
    override var timeReceived: Long = ResponseModel.defaultTimeReceived()
) : ResponseModel()
