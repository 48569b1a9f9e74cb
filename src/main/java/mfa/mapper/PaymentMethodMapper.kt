/*
 * Maps a file payment method to its ABA type: direct debit becomes DD, credit transfer becomes
 * TRF, and any other method becomes null.
 */
package mfa.mapper

import au.com.valrevan.repository.mfa.model.ABAType

import com.valrevan.service.api.payment.model.BbKnownFilePaymentMethod

fun BbKnownFilePaymentMethod.toAbaType() =
    when (this) {
        BbKnownFilePaymentMethod.DIRECT_DEBIT -> ABAType.DD
        BbKnownFilePaymentMethod.CREDIT_TRANSFER -> ABAType.TRF
        else -> null
    }
