/*
 * Wraps a PersonAndFlag so directors sort by sortFlag ascending, then by lowercase full name.
 */
package au.com.valrevan.repository.bos.model

class DirectorComparable(val value: PersonAndFlag) : Comparable<DirectorComparable> {
    override fun compareTo(other: DirectorComparable) =
        if (this.value.sortFlag != other.value.sortFlag) {
            this.value.sortFlag - other.value.sortFlag
        } else {
            // A null name becomes empty, so unnamed directors sort first within their flag.
            val directorNameA = this.value.person.fullName?.lowercase() ?: ""
            val directorNameB = other.value.person.fullName?.lowercase() ?: ""
            directorNameA.compareTo(directorNameB)
        }
}
