/*
 * Classifies user status strings as registered or not and fetches the two-factor question pool for
 * a user.
 */
package twofa.repository

import au.com.valrevan.repository.twoFa.model.TwoFaQuestionPool

import io.reactivex.Single

interface TwoFaStatusChecker {

    fun isNotRegistered(userStatus: String): Boolean

    fun isRegistered(userStatus: String): Boolean

    fun getQuestionPool(userId: String?): Single<TwoFaQuestionPool>

}
