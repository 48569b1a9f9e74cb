/*
 * Has the same title, description and items as NppImportantInfo, but no disclaimer field.
 */
package au.com.valrevan.repository.npp.model

import java.io.Serializable

data class NppImportantInfoFirebase(val title: String,
                                    val description: String,
                                    val items: List<NppInfoItem>) : Serializable
