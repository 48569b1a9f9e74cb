/*
 * Holds one fragment in a private field and declares no members of its own.
 */
package app.host

import androidx.fragment.app.Fragment

class FragmentHolder(private val fragment: Fragment)
