/*
 * Declares a contract for checking a string against an allowed or a disallowed value, with a
 * Context available to each check.
 */
package au.com.valrevan.utils

import android.content.Context

interface ContextStringChecker {
  fun isCompatible(context: Context, compatible: String?, toCheck: String): Boolean
  fun isIncompatible(context: Context, incompatible: String, toCheck: String?): Boolean
}
