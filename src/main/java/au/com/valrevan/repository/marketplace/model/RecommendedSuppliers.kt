/*
 * Response model carrying an optional recommendation DTO plus the time it was received.
 */
package au.com.valrevan.repository.marketplace.model

import com.valrevan.service.api.marketplace.model.RecommendedSuppliersDto
import app.payment2.ResponseModel

data class RecommendedSuppliers(
    val recommendation: RecommendedSuppliersDto? = null,
    override var timeReceived: Long = ResponseModel.defaultTimeReceived()
) : ResponseModel()
