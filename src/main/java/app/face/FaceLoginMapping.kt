/*
 * Copies the token, transaction id and interview token of a face login result into MFA token data.
 */
package app.face

import com.telrofen.welcome_sdk.results.FaceLoginResult
import com.valrevan.service.api.mfa.model.DravoTroTokens

fun FaceLoginResult.toDravoTroTokens(): DravoTroTokens =
    DravoTroTokens(
        token = this.token,
        transactionId = this.transactionId,
        interviewToken = this.interviewToken,
    )
