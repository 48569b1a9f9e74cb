/*
 * Maps each date-of-birth check outcome to its message id from StringIds.
 */
package dravotro.view

import biometrics.StringIds

enum class DateOfBirthCheck(val code: Int) {
    INVALID_DOB(StringIds.invalidDob),
    MIN_DOB_NTB(StringIds.minDobNtb),
    MIN_DOB_ETB(StringIds.minDobEtb),
    MAX_DOB(StringIds.maxDob)
}
