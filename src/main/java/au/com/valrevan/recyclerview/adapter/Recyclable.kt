/*
 * Marks view holders whose recycle() the adapters call when RecyclerView recycles them.
 */
package au.com.valrevan.recyclerview.adapter

interface Recyclable {
    fun recycle()
}
