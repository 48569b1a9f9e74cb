/*
 * Holds the account status flags that Gson fills from the JSON keys named in each annotation; a
 * key missing from the payload leaves its flag at the Java default of false.
 */
package com.valrevan.service.api.account.model;

import com.google.gson.annotations.SerializedName;

public class AccountFlagsDto {

    @SerializedName("isOnline") public boolean isOnline;

    @SerializedName("hasStuckDirectDebit") public boolean hasStuckDirectDebit;

    /**
     * The Java name differs from the JSON key "isPrimary", so a search for the key will not find
     * this field.
     */
    @SerializedName("isPrimary") public boolean isPrimaryHolder;

    @SerializedName("isSecondary") public boolean isSecondary;

    @SerializedName("isInArrears") public boolean isInArrears;

    @SerializedName("isInHardship") public boolean isInHardship;

    @SerializedName("isDelinked") public boolean isDelinked;

    @SerializedName("isOffsetAccount") public boolean isOffsetAccount;

    @SerializedName("isUnknown") public boolean isUnknown;

    @SerializedName("isReadOnly") public boolean isReadOnly;

    @SerializedName("includeCashBalance") public boolean includeCashBalance;

    @SerializedName("isControl") public boolean isControl;

    @SerializedName("isStandalone") public boolean isStandalone;

    @SerializedName("isMobilePaymentEnabled") public boolean isMobilePaymentEnabled;

    @SerializedName("isMobilePaymentTokenPresent") public boolean isMobilePaymentTokenPresent;

    /**
     * Gson builds the object through the implicit no-argument constructor, so this flag stays true
     * when the key is absent, unlike every other flag here.
     */
    @SerializedName("isMobilePayEligible") public boolean isMobilePayEligible= true;

    @SerializedName("displayRewardsCatalogue")
    public boolean displayRewardsCatalogue;
}
