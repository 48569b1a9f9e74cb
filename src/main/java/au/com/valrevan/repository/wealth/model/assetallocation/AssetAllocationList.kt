/*
 * Holds a list of asset classes as a response model; the list is empty when none is given.
 */
package au.com.valrevan.repository.wealth.model.assetallocation

import app.payment2.ResponseModel

data class AssetAllocationList(
    val assetAllocations: List<AssetClass> = emptyList(),
    override var timeReceived: Long = ResponseModel.defaultTimeReceived()
) : ResponseModel()
