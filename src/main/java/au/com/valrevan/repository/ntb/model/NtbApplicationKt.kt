/*
 * Extension helpers for applicant data: a check for text that is not blank, and a two-pass sort of
 * applicants.
 */
@file:JvmName("NtbApplicationKt")

package au.com.valrevan.repository.ntb.model

import java.util.Comparator

/**
 * True only for a non-null string with at least one non-whitespace character, so " a" passes but "
 * " fails.
 */
internal fun String?.isValidValue(): Boolean {
    return this != null && !this.isBlank() && this != ""
}

/**
 * sortedWith is stable, so the second pass puts TEMPID applicants last (false sorts before true)
 * and keeps the case-insensitive "first last" name order within each group.
 */
fun List<NtbApplication.Applicant>.sortByNameAndIdType(): List<NtbApplication.Applicant> {
    return this.sortedWith(Comparator { organizationName1, organizationName2 ->
        compareValues(
            "${organizationName1.firstName} ${organizationName1.lastName}".lowercase(),
            "${organizationName2.firstName} ${organizationName2.lastName}".lowercase()
        )
    }).sortedWith(Comparator { organizationName1, organizationName2 ->
        compareValues(organizationName1.applicantIdType == "TEMPID", organizationName2.applicantIdType == "TEMPID")
    })
}
