/*
 * Who is applying: alone, with someone else, as a company or trust, or unknown.
 */
package au.com.valrevan.repository.termdeposit.model

enum class WhoIsApplyingOptions {
    JUST_ME,
    WITH_SOMEONE_ELSE,
    COMPANY_TRUST,
    UNKNOWN,
}
