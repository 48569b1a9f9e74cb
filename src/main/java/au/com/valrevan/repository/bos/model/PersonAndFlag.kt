/*
 * Pairs a Person with an integer sortFlag; nothing here limits the flag's range.
 */
package au.com.valrevan.repository.bos.model

data class PersonAndFlag (
    val person: Person,
    val sortFlag: Int
)
