/*
 * Lets Room store a Map<String, String> column as a JSON string, using Gson to serialize it on
 * write and parse it back on read.
 */
package au.com.valrevan.sumologic.persistence.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class GenericConverters {



    private val gson = Gson()

    @TypeConverter
    fun fromMap(value: String): Map<String, String> {
        val type = object : TypeToken<Map<String, String>>() {

        }.type
        return gson.fromJson(value, type)

    }

    @TypeConverter
    fun toMap(data: Map<String, String>): String {
        return gson.toJson(data)

    }


}
