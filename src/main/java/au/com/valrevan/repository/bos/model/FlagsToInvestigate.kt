/*
 * Holds one optional text detail for a flag; defaults to null.
 */
package au.com.valrevan.repository.bos.model

data class FlagsToInvestigate(val flagDetail: String? = null)
