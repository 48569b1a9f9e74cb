/*
 * Lists the user business channels, each carrying its own string code; fromValue returns null when
 * no code matches.
 */
package au.com.valrevan.repository.support.model

import java.io.Serializable

enum class UserBusinessChannel(val value: String) : Serializable {
    PB("PB"),
    BB("BB"),
    AO("AO"),
    BP("BP");

    companion object {
        fun fromValue(value: String) = values().find { it.value == value }
    }
}
