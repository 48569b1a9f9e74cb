/*
 * Serves as a base for turning a service Dto into a ResponseModel. A subclass names its target
 * model as the first type argument, and newTargetInstance builds that model by reflection through
 * a no-argument constructor. transform then copies the Dto's error list and stamps the receive
 * time. An override that calls super.transform gets a model with these common fields set before
 * filling in the rest.
 */
package app.accounts

import app.errors.ResponseException
import app.payment2.ResponseModel
import com.valrevan.service.api.Dto
import timber.log.Timber
import java.lang.reflect.ParameterizedType

open class DtoToModelTransformer<T : ResponseModel, P : Dto> {

    private fun newTargetInstance(): T {
        try {

            // The type argument is read from the generic superclass, so this only works on a
            // subclass that declares a concrete model class. A direct instance has no
            // ParameterizedType superclass, and the cast fails.
            val type = ((javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>)
            @Suppress("UNCHECKED_CAST")
            return type.newInstance() as T
        } catch (e: InstantiationException) {
            Timber.e(e)
            throw IllegalArgumentException("Could not initiate ${javaClass.simpleName}")
        } catch (e: IllegalAccessException) {
            Timber.e(e)
            throw IllegalArgumentException("Could not initiate ${javaClass.simpleName}")
        }
    }

    @Throws(ResponseException::class)
    open fun transform(dto: P): T {
        val result = newTargetInstance()
        // A null error list becomes an empty list.
        result.errorList = dto.errorList ?: listOf()
        result.timeReceived = System.currentTimeMillis()
        return result
    }
}
