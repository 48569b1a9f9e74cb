/*
 * Lists the actions an account allows as booleans; any permission missing from the JSON reads as
 * false.
 */
package com.valrevan.service.api.account.model;

import com.google.gson.annotations.SerializedName;

public class PermissionsDto {

    @SerializedName("canRedraw") public boolean canRedraw;

    @SerializedName("canInternalTransfer") public boolean canInternalTransfer;

    /**
     * The field name is shorter than its JSON key "canPurchaseGiftCard".
     */
    @SerializedName("canPurchaseGiftCard") public boolean canPurchase;

    @SerializedName("canFundsTransfer") public boolean canFundsTransfer;

    @SerializedName("canRedeem") public boolean canRedeem;

    @SerializedName("canReceiveCashback") public boolean canReceiveCashback;

    @SerializedName("canTransact") public boolean canTransact;

    @SerializedName("canBpay") public boolean canBpay;
}
