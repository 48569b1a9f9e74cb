/*
 * A Serializer backed by Gson, using a default instance unless one is supplied, that maps objects
 * to JSON and back by class.
 */
package app.provider

import com.google.gson.Gson

class GsonSerializer(private val gson: Gson = Gson()) : Serializer {

    override fun <T : Any?> serialize(any: T): String {
        return gson.toJson(any);
    }


    override fun <T> deserialize(clazz: Class<T>, json: String): T {
        return gson.fromJson(json, clazz)
    }

}
