/*
 * Declares the service contract for emailing a resource to a list of recipient addresses,
 * completing with no value.
 */
package com.valrevan.service.api.emailreceipt

import com.valrevan.service.api.ValrevanService
import io.reactivex.Completable

interface EmailService : ValrevanService {
    fun senEmailToRecipients(resourceId:String,accountId:String,emailList:List<String>): Completable

}
