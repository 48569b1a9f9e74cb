/*
 * Enumerates matched groups and parses strings into them, falling back to UNKNOWN.
 */
package au.com.valrevan.repository.dravotro.model

enum class MatchedGroup {
    NO_MATCH, NTB, MBL, DHL, UNKNOWN;
    companion object{
        fun fromString(value: String?): MatchedGroup {
            return try {
                if (value.isNullOrEmpty()) {
                    return UNKNOWN
                }
                // valueOf needs an exact, case-sensitive name, so "ntb" throws and the catch
                // returns UNKNOWN.
                valueOf(value)
            } catch (e: Exception) {
                UNKNOWN
            }
        }
    }
}
