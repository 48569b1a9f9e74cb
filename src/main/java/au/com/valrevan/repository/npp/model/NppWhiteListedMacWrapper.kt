/*
 * Names an ArrayList of NppWhiteListedMac entries, and each override only forwards to ArrayList,
 * leaving standard list behaviour.
 */
package au.com.valrevan.repository.npp.model

class NppWhiteListedMacWrapper : ArrayList<NppWhiteListedMac>() {
    override val size: Int
        get() = super.size

    /**
     * Lookup and removal by element use the data class equals, so an entry matches only when both
     * mac and name match.
     */
    override fun contains(element: NppWhiteListedMac): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: NppWhiteListedMac): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: NppWhiteListedMac): Int {
        return super.lastIndexOf(element)
    }

    override fun removeAt(index: Int): NppWhiteListedMac {
        return super.removeAt(index)
    }

    override fun remove(element: NppWhiteListedMac): Boolean {
        return super.remove(element)
    }
}
