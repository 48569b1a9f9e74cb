/*
 * Bundles a tax details object with a list of accounts to update, mapped by Gson from
 * "tax_details" and "accounts", and makes the pair Parcelable. Both fields start with a 0/1
 * presence int, and the list then adds its size and each AccountToUpdateDto in turn.
 * createFromParcel reads in exactly this order, so the writer and the reader must change together.
 */
package com.valrevan.service.api.account.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UpdateTaxDetailsDto(
        @SerializedName("tax_details")
        val taxDetailsTypeDto: TaxDetailsTypeDto? = null,
        @SerializedName("accounts")
        val accountsToUpdate: List<AccountToUpdateDto>? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            if (taxDetailsTypeDto == null) {
                writeInt(0)
            } else {
                writeInt(1)
                taxDetailsTypeDto.writeToParcel(dest, flags)
            }
            // Null and empty differ: null writes just 0, while an empty list writes 1 and a size
            // of 0, giving back an empty ArrayList.
            if (accountsToUpdate == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(accountsToUpdate.size)
                for (accountToUpdate in accountsToUpdate) {
                    accountToUpdate.writeToParcel(dest, flags)
                }
            }
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UpdateTaxDetailsDto> {
            override fun createFromParcel(source: Parcel): UpdateTaxDetailsDto = source.run {
                UpdateTaxDetailsDto(
                        if (readInt() == 0) null
                        else TaxDetailsTypeDto.CREATOR.createFromParcel(source),
                        if (readInt() == 0) null else
                            readInt().let { size ->
                                ArrayList<AccountToUpdateDto>(size).apply {
                                    for (i in 0 until size) {
                                        add(AccountToUpdateDto.CREATOR.createFromParcel(source))
                                    }
                                }
                            })
            }

            override fun newArray(size: Int): Array<UpdateTaxDetailsDto?> = arrayOfNulls(size)
        }
    }
}
