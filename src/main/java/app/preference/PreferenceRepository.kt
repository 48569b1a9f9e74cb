/*
 * Declares reactive access to preferences keyed by their MicroDto class. It offers a streaming
 * read, a one-shot read of the stored value, and a write that emits the saved micro.
 */
package app.preference

import com.valrevan.service.api.preference.model.MicroDto
import io.reactivex.Observable
import io.reactivex.Single
import com.gojuno.koptional.Optional as ApiResponse

interface PreferenceRepository {
    fun <O : Any, M : MicroDto<O>> getPreference(className: Class<M>): Observable<ApiResponse<O>>
    fun <O : Any, M : MicroDto<O>> observe(className: Class<M>): Single<ApiResponse<O>>
    fun <O, M : MicroDto<O>> setPreference(microDto: M): Observable<M>
}
