package dravotro.view

/** What one onboarding SDK section captures. */
enum class DocumentType { PASSPORT, DRIVER_LICENCE, SELFIE, NFC }
