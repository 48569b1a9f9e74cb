/*
 * Builds NtbApplication values with two factories and checks how joint applicants are ordered and
 * found, and how the primary applicant is matched. sortedJointApplicants gives the sorted view,
 * while jointApplicants keeps the given order. Lookup tries the applicant id before falling back
 * to name and birth date.
 */
package au.com.valrevan.repository

import au.com.valrevan.repository.ntb.model.NtbApplication
import au.com.valrevan.repository.ntb.model.NtbApplication.Applicant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** A new-to-bank application's joint applicants: their order and how one is found. */
class NtbApplicationApplicantsTest {

    /**
     * Every applicant shares the same default birth date unless dob is given, so a name match also
     * matches on dob by default.
     */
    private fun applicant(first: String, last: String, id: String? = null, idType: String? = null, dob: String? = "1990-01-01") =
        Applicant(
            jointType = null, applicantId = id, applicantIdType = idType, firstName = first, lastName = last,
            name = null, dob = dob, mobile = null, email = null, overseasTaxDetails = null, cardDetails = null,
        )

    /**
     * Only the id, status and applicants matter to these rules; the other fields are null.
     */
    private fun application(primary: Applicant, joint: List<Applicant>) = NtbApplication(
        id = "app-1", status = NtbApplication.Status.DRAFT, createdDate = null, timeToLiveInDays = null,
        productId = null, linkedAccountResourceId = null, primaryApplicant = primary, jointApplicants = joint,
    )

    @Test
    fun jointApplicantsSortByNameWithTemporaryIdsLast() {
        val zoe = applicant("Zoe", "Adams", "1", "MACID")
        val amy = applicant("amy", "Brown", "2", "TEMPID")
        val bob = applicant("Bob", "Clark", "3", "MACID")
        val app = application(applicant("Pat", "Primary"), listOf(zoe, amy, bob))

        // The two MACID applicants sort by first name, Bob before Zoe. The TEMPID applicant goes
        // last, even though "amy" would come first alphabetically.
        assertEquals(listOf(bob, zoe, amy), app.sortedJointApplicants)
        // The order given is kept in jointApplicants.
        assertEquals(listOf(zoe, amy, bob), app.jointApplicants)
    }

    @Test
    fun jointApplicantIsFoundByIdFirstThenByTrimmedCaseFreeNameAndExactDob() {
        val ann = applicant("Ann", "Lee", "A1")
        val ben = applicant("Ben", "Ng", "B2", dob = "1985-05-05")
        val app = application(applicant("Pat", "Primary"), listOf(ann, ben))

        // A matching id wins even when the names and dob given point at a different applicant.
        assertEquals(ben, app.getJointApplicant(applicantId = "B2", firstName = "Ann", lastName = "Lee", dob = "1990-01-01"))
        // An unknown id falls back to matching names, trimmed and compared ignoring case.
        assertEquals(ann, app.getJointApplicant(applicantId = "nope", firstName = " ann ", lastName = "LEE", dob = "1990-01-01"))
        // The names match Ben but the dob does not, and with no id given there is no match.
        assertNull(app.getJointApplicant(firstName = "Ben", lastName = "Ng", dob = "1990-01-01"))
    }

    @Test
    fun primaryApplicantMatchesOnNamesIgnoringCaseAndOnDob() {
        val app = application(applicant("Pat", "Primary"), emptyList())

        // Both names are trimmed and compared ignoring case, and both sides use the default dob.
        assertTrue(app.isPrimaryApplicant(applicant(" PAT", "primary ")))
        assertFalse(app.isPrimaryApplicant(applicant("Pat", "Primary", dob = "2000-01-01")))
        // The name joins the first and last names with one space.
        assertEquals("Pat Primary", app.getPrimaryApplicantName())
    }
}
