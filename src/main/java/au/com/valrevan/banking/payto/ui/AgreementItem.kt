/*
 * Holds one agreement's id, status, payee and short description as a Serializable value.
 */
package au.com.valrevan.banking.payto.ui

import java.io.Serializable
import status.ProductStatus

data class AgreementItem(
    val id: String,
    val status: ProductStatus,
    val payee: String,
    val shortDescription: String
) : Serializable
