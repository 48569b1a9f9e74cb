/*
 * Extensions that decide allowed PayId actions from the status code plus server flags; creating
 * needs only AVAILABLE status.
 */
package au.com.valrevan.repository.npp.model

fun PayId.canClose() = (status.status == PayIdStatus.STATUS_REGISTERED || status.status == PayIdStatus.STATUS_PORTING) && flags.canClose

fun PayId.canTransfer() = status.status == PayIdStatus.STATUS_REGISTERED && flags.canTransfer

fun PayId.canCreate() = status.status == PayIdStatus.STATUS_AVAILABLE
