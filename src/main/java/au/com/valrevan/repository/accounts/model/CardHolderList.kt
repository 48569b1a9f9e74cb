/*
 * Wraps a mutable list of card holders for serialization; adding, reading and equality all use
 * that one backing list.
 */
package au.com.valrevan.repository.accounts.model

import java.io.Serializable

/**
 * Object wrapper class for a list of card holders.
 */
class CardHolderList : Serializable {
    internal var mCardHolderList: MutableList<CardHolder>

    val all: List<CardHolder>
        get() = mCardHolderList

    constructor() {
        mCardHolderList = ArrayList()
    }

    /**
     * Stores the given list itself, so later changes on either side show in both.
     */
    constructor(cardHolders: MutableList<CardHolder>) {
        mCardHolderList = cardHolders
    }

    fun add(cardHolder: CardHolder) {
        this.mCardHolderList.add(cardHolder)
    }

    fun addAll(cardHolders: MutableList<CardHolder>) {
        this.mCardHolderList.addAll(cardHolders)
    }

    fun size(): Int {
        return mCardHolderList.size
    }

    /**
     * Two wrappers are equal when both lists hold equal card holders in the same order.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is CardHolderList) return false

        if (mCardHolderList != o.mCardHolderList) return false

        return true
    }


    override fun hashCode(): Int {
        return mCardHolderList.hashCode()
    }
}
