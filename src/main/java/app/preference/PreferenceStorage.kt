/*
 * Storage contract for preference micros looked up by class, with nullable stored and cached reads
 * and a put.
 */
package app.preference

import com.valrevan.service.api.preference.model.MicroDto

interface PreferenceStorage {
    fun <O, M : MicroDto<O>> get(className: Class<M>): M?
    fun <O, M : MicroDto<O>> getCache(className: Class<M>): M?
    fun <O, M : MicroDto<O>> put(microDto: M, capitalizedName: Boolean): M
}
