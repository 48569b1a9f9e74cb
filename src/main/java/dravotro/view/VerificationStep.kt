/*
 * Enumerates the steps of the identity verification flow and attaches optional screen resources to
 * the document-capture steps. Every resource field defaults to null, so steps that pass no
 * arguments carry no title, heading, body, image or subtitle. The steps with verifyingDocument set
 * to true mark the document-checking stages.
 */
package dravotro.view

import biometrics.DimensionIds
import biometrics.StringIds

enum class VerificationStep(
    val verifyingDocument: Boolean = false,
    val titleRes: Int? = null,
    val headingRes: Int? = null,
    val bodyRes: Int? = null,
    val imageRes: Int? = null,
    val subtitleRes: Int? = null,
    // Falls back to the subtitle when no separate button text is given
    val buttonRes: Int? = subtitleRes
) {
    START,
    INTRO,
    SELECT_ID_TYPE,
    DRIVER_LICENCE_FRONT(
        titleRes = DimensionIds.driverLicenceFront,
        headingRes = StringIds.driverLicenceFrontHeading,
        bodyRes = StringIds.driverLicenceFrontHeading,
        imageRes = StringIds.driverLicenceFrontImage,
        subtitleRes = StringIds.driverLicenceFrontSubtitle,
        buttonRes = StringIds.driverLicenceFrontButton
    ),
    /**
     * No buttonRes is passed here, so the default takes it from subtitleRes and the button reads
     * driverLicenceBackSubtitle.
     */
    DRIVER_LICENCE_BACK(
        titleRes = DimensionIds.driverLicenceBack,
        headingRes = StringIds.driverLicenceBackHeading,
        bodyRes = StringIds.driverLicenceBackBody,
        imageRes = StringIds.driverLicenceBackImage,
        subtitleRes = StringIds.driverLicenceBackSubtitle
    ),
    PASSPORT(
        titleRes = DimensionIds.passport,
        headingRes = StringIds.passportHeading,
        bodyRes = StringIds.passportHeading,
        imageRes = StringIds.passportImage,
        subtitleRes = StringIds.passportSubtitle,
        buttonRes = StringIds.passportButton
    ),
    /**
     * These four steps set only verifyingDocument, so all their resource fields stay null.
     */
    DRIVER_LICENCE_VERIFY_DOCUMENT(verifyingDocument = true),
    PASSPORT_VERIFY_DOCUMENT(verifyingDocument = true),
    NFC_VERIFY_DOCUMENT(verifyingDocument = true),
    DAMAGED_NFC_VERIFY_DOCUMENT(verifyingDocument = true),
    /**
     * The steps from here on take no arguments, so verifyingDocument is false and they have no
     * resources.
     */
    NFC,
    SELFIE,
    FACE_MATCH,
    REVIEW,
    ADDRESS,
    VERIFY_ID,
}
