/*
 * Turns a delete-user server response into a call on an optional listener. A successful response
 * calls onSuccess, and any other response calls onError with SERVER_ERROR.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess

internal class DeleteUserListenerCallback(private val listener: IncodeWelcome.DeleteUserListener?) :
    (ResponseSuccess) -> Unit {

    override fun invoke(success: ResponseSuccess) {
        handle(success)
    }

    private fun handle(success: ResponseSuccess) {
        // With a null listener the response is dropped and nothing is reported.
        listener?.let {
            if (success.isSuccess) {
                it.onSuccess()
            } else {
                it.onError(IncodeWelcome.DeleteUserError.SERVER_ERROR)
            }
        }
    }
}
