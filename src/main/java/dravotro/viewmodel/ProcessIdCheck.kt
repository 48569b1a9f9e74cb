/*
 * Names ten ID-check kinds, pairing each document type with its scan, expiry, DVS and fuzzy-match
 * checks.
 */
package dravotro.viewmodel

enum class ProcessIdCheck {
    GENERIC_RETRY,
    LICENCE_SCAN,
    PASSPORT_SCAN,
    DOCUMENT_DNF,
    LICENCE_EXPIRY,
    PASSPORT_EXPIRY,
    LICENCE_DVS_CHECK,
    PASSPORT_DVS_CHECK,
    LICENCE_FUZZY_MATCH,
    PASSPORT_FUZZY_MATCH
}
