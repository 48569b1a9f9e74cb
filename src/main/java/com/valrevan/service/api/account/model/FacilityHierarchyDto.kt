/*
 * Parcelable snapshot of a facility's limits, balances and funds as BigDecimal values, plus its
 * linked accounts, with every field optional and defaulting to null.
 */
package com.valrevan.service.api.account.model

import android.os.Parcelable

import java.math.BigDecimal

import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the parcel read and write code from the constructor properties.
 */
@Parcelize
data class FacilityHierarchyDto(
    val originalLimit : BigDecimal? = null,
    val originalBalance : BigDecimal? = null,
    val unclearedfunds : BigDecimal? = null,
    val availablefunds : BigDecimal? = null,
    val balance : BigDecimal? = null,
    val linkedAccounts : List<LinkedAccountsDto>? = null,
    val id : String? = null,
    val limit : BigDecimal? = null
) : Parcelable
