/*
 * Describes one card holder, with account name and number, card activation status, embossed name
 * and status text, plus a nested account name object read from the key "accountNameDto".
 */
package com.valrevan.service.api.account.model;

import com.google.gson.annotations.SerializedName;
import com.valrevan.service.api.Dto;

public class CardHolderDto extends Dto {

  @SerializedName("accountName") public String accountName;

  @SerializedName("accountNumber") public String accountNumber;

  @SerializedName("cardActivationStatus") public String cardActivationStatus;

  @SerializedName("embossedName") public String embossedName;

  @SerializedName("statusDescription") public String statusDescription;

  @SerializedName("accountNameDto") public AccountNameDto accountNameDto;
}
