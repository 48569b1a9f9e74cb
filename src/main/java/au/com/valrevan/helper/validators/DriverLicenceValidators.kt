package au.com.valrevan.helper.validators

/**
 * The driver licence number rules of the issuing state (ACT, NSW, NT, QLD, SA, TAS, VIC, WA); any
 * other state gets the digits-only rule.
 */
fun DriverLicenceNumberValidator(state: String): AdvancedStringValidator = when (state) {
    "NSW" -> LicenceNumberAlphanumeric6To8Validator()
    "TAS" -> LicenceNumberAlphanumericRangeValidator()
    "SA" -> LicenceNumberAlphanumeric6Validator()
    "QLD" -> LicenceNumberDigits8To9Validator()
    "WA" -> LicenceNumberValidator()
    "VIC" -> LicenceNumberDigitsMax9Validator()
    "NT" -> LicenceNumberDigits2To9Validator()
    else -> LicenceNumberRangeValidator()
}

/**
 * The licence card number rules of the issuing state; any other state gets the ten-character
 * rule.
 */
fun DriverLicenceCardNumberValidator(state: String): AdvancedStringValidator = when (state) {
    "NSW" -> CardNumber10Validator()
    "QLD" -> CardNumberAlphanumeric10Validator()
    "WA" -> CardNumberAlphanumeric8To10Validator()
    "VIC" -> CardNumberAlphanumeric8Validator()
    "SA" -> CardNumberAlphanumeric9Validator()
    "TAS" -> CardNumberAlphanumericNineValidator()
    "NT" -> CardNumberDigits6To8Validator()
    else -> CardNumberValidator()
}
