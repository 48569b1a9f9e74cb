/*
 * Declares a gate that decides whether a key and value pair is allowed, plus ActionConfig, a
 * serializable value type whose equality and hash depend on both name and actionId.
 */
package au.com.valrevan.utils

import java.io.Serializable

interface ActionConfigGate {
    fun isAllowed(key: String, value: Any?): Boolean

    class ActionConfig(val name: String, val actionId: String) : Serializable {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionConfig) return false

            if (name != other.name) return false
            if (actionId != other.actionId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = name.hashCode()
            // Mixes the two hashes with multiplier 31, so swapping name and actionId usually
            // changes the result.
            result = 31 * result + actionId.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionConfig(name=$name, actionId=$actionId)"
        }
    }

}
