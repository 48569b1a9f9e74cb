/*
 * Checks UserHelper's full, formal and short names on User values built with named arguments,
 * where blank fields count as absent.
 */
package au.com.valrevan.repository

import au.com.valrevan.repository.user.model.User
import au.com.valrevan.repository.user.model.UserHelper
import org.junit.Assert.assertEquals
import org.junit.Test

/** How a user's name is shown: the preferred name first, else the person's names, else the plain ones. */
class UserDisplayNameTest {

    @Test
    fun theFullNameTakesThePersonsNamesAndFallsBackToThePlainOnesOnlyWhenAllAreBlank() {
        // A blank middle name is skipped, and the plain first name is ignored while any person
        // name is set.
        assertEquals("Ann Lee", UserHelper.getFullName(User(personFirstName = "Ann", personMiddleName = " ", personLastName = "Lee", firstName = "X")))
        // When the person names are all blank, the plain first and last names are used.
        assertEquals("Bob Ng", UserHelper.getFullName(User(personFirstName = " ", firstName = "Bob", lastName = "Ng")))
        // With no names at all, the result is an empty string, not null.
        assertEquals("", UserHelper.getFullName(User()))
    }

    @Test
    fun aPreferredNameWinsUnlessItIsBlank() {
        assertEquals("Annie", UserHelper.getFormalDisplayName(User(preferredName = "Annie", personFirstName = "Ann", personLastName = "Lee")))
        assertEquals("Ann Lee", UserHelper.getFormalDisplayName(User(preferredName = "  ", personFirstName = "Ann", personLastName = "Lee")))
        // The short name skips a blank plain first name and uses the person's first name.
        assertEquals("Ann", UserHelper.getShortDisplayName(User(firstName = " ", personFirstName = "Ann")))
    }
}
