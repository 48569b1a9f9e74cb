/*
 * Serializable holder of JaldaLixRequest items, using ArrayList because it implements
 * Serializable, unlike the List interface.
 */
package au.com.valrevan.repository.mfa.model

import java.io.Serializable
import java.util.ArrayList

data class JaldaLixRequestList(val pendingRequestList: ArrayList<JaldaLixRequest>) :
    Serializable
