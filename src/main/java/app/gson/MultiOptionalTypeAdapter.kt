package app.gson

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Reads one JSON value as both types of a [MultiOptional]; a side whose type does not fit the
 * value stays null. Writes whichever side is set, the first one when both are.
 */
class MultiOptionalTypeAdapter<A, B>(
    gson: Gson,
    typeA: TypeToken<A>,
    typeB: TypeToken<B>
) : TypeAdapter<MultiOptional<A, B>>() {

    private val adapterA = gson.getAdapter(typeA)
    private val adapterB = gson.getAdapter(typeB)

    override fun read(reader: JsonReader): MultiOptional<A, B> {
        val element = JsonParser.parseReader(reader)
        val first = try {
            adapterA.fromJsonTree(element)
        } catch (e: RuntimeException) {
            null
        }
        val second = try {
            adapterB.fromJsonTree(element)
        } catch (e: RuntimeException) {
            null
        }
        return MultiOptional(first, second)
    }

    override fun write(writer: JsonWriter, value: MultiOptional<A, B>?) {
        val first = value?.first()
        val second = value?.second()
        when {
            first != null -> adapterA.write(writer, first)
            second != null -> adapterB.write(writer, second)
            else -> writer.nullValue()
        }
    }
}
