/*
 * Request body that sends the new password under the new_password JSON key.
 */
package com.valrevan.service.api.authentication.model

import com.google.gson.annotations.SerializedName

class RecoverPasswordSetNewPasswordRequestDto(@SerializedName("new_password") val password: String)
