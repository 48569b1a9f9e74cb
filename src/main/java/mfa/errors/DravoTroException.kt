/*
 * AppException for DravoTro errors, built with or without a message.
 */
package mfa.errors

import app.payment2.AppException

class DravoTroException : AppException {
    constructor()
    constructor(message: String) : super(message)
}
