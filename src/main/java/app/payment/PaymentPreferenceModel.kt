package app.payment

import encrypted.storage.EncryptedRepository

/**
 * The payment preferences kept in encrypted storage; the app graph builds it over the
 * EncryptedRepository and hands it to the account repository.
 */
class PaymentPreferenceModel(private val repository: EncryptedRepository)
