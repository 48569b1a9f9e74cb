package com.telrofen.welcome_sdk.ui.id_info

/** The ID details the user corrects on the ID info screen: the expiry date, in milliseconds as text. */
data class IdInfoModel(val expiryDate: String? = null)
