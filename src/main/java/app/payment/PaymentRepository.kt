package app.payment

/**
 * The payments the app reads for a login. The MFA repository takes one to time its payment
 * actions; no caller reads a member of it yet.
 */
interface PaymentRepository
