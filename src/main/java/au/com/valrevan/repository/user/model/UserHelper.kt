/*
 * Builds display-name strings from a User. The full name joins the non-blank "person" name parts
 * with single spaces and falls back to the plain name fields when none of those yield text. Both
 * display-name methods return the preferred name first whenever the user reports having one.
 */
package au.com.valrevan.repository.user.model

import app.payment2.nullIfBlank

object UserHelper {

    const val EMPTY = ""
    const val SPACE = ' '

    /**
     * Adds a separator only between parts: nothing is added before the first part, and nothing if
     * the text already ends in a space. For example, "Ann " followed by "Lee" gives "Ann Lee".
     */
    private fun addExtraSpaceIfNeeded(builder: StringBuilder) {
        if (builder.isNotEmpty() && builder[builder.length - 1] != SPACE)
            builder.append(SPACE)
    }

    @JvmStatic
    fun getFormalDisplayName(user: User): String {
        return if(user.hasPreferredName()) user.preferredName!! else getFullName(user)
    }

    @JvmStatic
    fun getFullName(user: User): String {
        val builder = StringBuilder()
         // Null and blank parts are skipped, so personFirstName "Ann", a blank middle name and
         // personLastName "Lee" give "Ann Lee".
         user.personFirstName?.takeIf { !it.isBlank() }?.let {
             builder.append(it)
         }

         user.personMiddleName?.takeIf { !it.isBlank() }?.let {
             addExtraSpaceIfNeeded(builder)
             builder.append(it)
         }

         user.personLastName?.takeIf { !it.isBlank() }?.let {
             addExtraSpaceIfNeeded(builder)
             builder.append(it)
         }

        val temp = builder.toString()

        // The fallback runs only when no person* part produced text. If the plain fields are also
        // empty, an empty string is returned.
        if (temp.isBlank()) {
            builder.clear()

            // get names without "person"
            user.firstName?.takeIf { !it.isBlank() }?.let {
                builder.append(it)
            }

            user.middleName?.takeIf { !it.isBlank() }?.let {
                addExtraSpaceIfNeeded(builder)
                builder.append(it)
            }

            user.lastName?.takeIf { !it.isBlank() }?.let {
                addExtraSpaceIfNeeded(builder)
                builder.append(it)
            }
        }

        return builder.toString()
    }

    @JvmStatic
    fun getShortDisplayName(user: User): String {
        // Falls back in order: firstName, then personFirstName as it stands, then EMPTY.
        return if (user.hasPreferredName()) user.preferredName!!
        else user.firstName?.nullIfBlank() ?: user.personFirstName ?: EMPTY
    }

}
