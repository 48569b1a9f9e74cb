/*
 * Pairs a resource_id string with the list of CollateralAsset entries read from the "collateral"
 * key.
 */
package com.valrevan.service.api.account.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AccountCollateral(
    @SerializedName("resource_id")
    val resourceId :String,
    @SerializedName("collateral")
    val collateralAssetList: List<CollateralAsset>,
):Serializable
