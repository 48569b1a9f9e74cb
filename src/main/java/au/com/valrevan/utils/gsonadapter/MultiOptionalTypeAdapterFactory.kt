/*
 * Supplies Gson with an adapter for MultiOptional values. For any other raw type the factory
 * returns null, so Gson keeps asking other factories. For a parameterized MultiOptional it passes
 * both type arguments to MultiOptionalTypeAdapter.
 */
package au.com.valrevan.utils.gsonadapter

import app.gson.MultiOptional
import app.gson.MultiOptionalTypeAdapter
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import java.lang.reflect.ParameterizedType

class MultiOptionalTypeAdapterFactory : TypeAdapterFactory {

    override fun <T : Any> create(gson: Gson, typeToken: TypeToken<T>): TypeAdapter<T>? =
            if (typeToken.rawType != MultiOptional::class.java) {
                null
            } else {
                var typeAdapter: TypeAdapter<T>? = null

                typeToken.type.let {
                    // A raw MultiOptional with no type arguments is not a ParameterizedType, so
                    // the factory returns null for it.
                    if (it is ParameterizedType) {
                        val typeA = TypeToken.get(it.actualTypeArguments[0])
                        val typeB = TypeToken.get(it.actualTypeArguments[1])
                        typeAdapter = MultiOptionalTypeAdapter(gson, typeA, typeB) as TypeAdapter<T>?
                    }
                }

                typeAdapter
            }
}
