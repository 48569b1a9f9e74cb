/*
 * An AppException subclass that can be created with or without a message.
 */
package au.com.valrevan.authenticator.dravotro.model

import app.payment2.AppException

class DravoTroDeregistrationError: AppException {
    constructor(): super()

    constructor(message: String): super(message)
}
