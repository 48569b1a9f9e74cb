/*
 * Stands in for the tap-and-pay service with canned answers: the hardware and wallet ids are fixed
 * strings, and the token service provider and card network lookups return 1 whatever the card
 * type. The wallet actions have empty bodies, so no activity is launched and a caller waiting on
 * requestCode gets no result from them.
 */
package com.valrevan.service.api.tapandpay

import android.app.Activity
import com.valrevan.service.api.twofa.TapAndPayService
import io.reactivex.Single

class MockTapAndPayServiceImpl : TapAndPayService {
    override fun getHardwareId(): Single<String> {
        return Single.just("UniqueHardwareId")
    }

    override fun getWalletId(): Single<String> {
        return Single.just("fass6LB8LbutEjEMVRcdOM5S")
    }

    override fun getTokenServideProvider(isCredit: Boolean): Int {
        return 1
    }

    override fun createWallet(activity: Activity, requestCode: Int) {}

    override fun getTokenStatus(
        tokenRefId: String,
        networkRequired: Boolean
    ): Single<TokenStatus> {
        // Echoes the given id back as an active, non-default token; networkRequired has no effect.
        return Single.just(TokenStatus(tokenRefId, true, false))
    }

    override fun pushTokenize(
        activity: Activity, requestCode: Int,
        opaquePaymentCardPayload: String, cardNetwork: Int,
        tokenServiceProvider: Int, cardName: String,
        cardLast4Digits: String
    ) {
    }

    override fun removeCardFromWallet(
        activity: Activity, requestCode: Int,
        tokenReferenceId: String, tokenServiceProvider: Int
    ) {
    }

    override fun getCardNetwork(isCredit: Boolean): Int {
        return 1
    }

    override fun markCardAsDefault(
        activity: Activity,
        requestCode: Int,
        tokenReferenceId: String,
        tokenServiceProvider: Int
    ) {
    }
}
