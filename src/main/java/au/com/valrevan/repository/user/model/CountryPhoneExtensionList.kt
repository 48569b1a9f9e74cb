/*
 * Concrete ArrayList subclass of CountryPhoneExtension, so its element type is kept for
 * reflection-based parsing.
 */
package au.com.valrevan.repository.user.model

import java.util.ArrayList

class CountryPhoneExtensionList : ArrayList<CountryPhoneExtension>()
