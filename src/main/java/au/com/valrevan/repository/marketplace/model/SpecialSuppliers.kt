/*
 * Response model pairing a supplier list with a featured flag and receipt time.
 */
package au.com.valrevan.repository.marketplace.model

import app.payment2.ResponseModel

data class SpecialSuppliers(
    val suppliers: List<Supplier>,
    val isFeatured: Boolean,
    override var timeReceived: Long = ResponseModel.defaultTimeReceived()
) : ResponseModel()
