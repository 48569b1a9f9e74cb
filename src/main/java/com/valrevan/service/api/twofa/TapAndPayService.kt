/*
 * Declares the wallet and card-token contract of a ValrevanService. Queries for the wallet id,
 * hardware id and token status return RxJava Singles. Wallet creation, tokenizing, default marking
 * and card removal take an Activity and request code and return nothing, so their outcome does not
 * come back through the call.
 */
package com.valrevan.service.api.twofa

import android.app.Activity

import com.valrevan.service.api.ValrevanService
import com.valrevan.service.api.tapandpay.TokenStatus

import io.reactivex.Single

interface TapAndPayService: ValrevanService {
    fun getWalletId(): Single<String>
    fun createWallet(activity: Activity, requestCode: Int)

    fun getHardwareId(): Single<String>

    fun getTokenStatus(cardRef:String, isHce:Boolean):Single<TokenStatus>
    fun pushTokenize(activity: Activity, requestCode: Int, cardRef: String, cardNetwork: Int, tokenServiceProvider: Int, displayName: String, card: String)
    fun markCardAsDefault(activity: Activity, requestCode: Int, cardRef: String, tokenServiceProvider: Int)

    fun removeCardFromWallet(activity: Activity, requestCode: Int, cardRef: String, tokenServiceProvider: Int)

    fun getCardNetwork(isHce: Boolean):Int
    fun getTokenServideProvider(isHce: Boolean):Int

    companion object {
        const val REQUEST_GET_WALLET_ID = "getWalletId"
        const val REQUEST_GET_TOKEN_STATUS = "getTokenStatus"
    }
}
