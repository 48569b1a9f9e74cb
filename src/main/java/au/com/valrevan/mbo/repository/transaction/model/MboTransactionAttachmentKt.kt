/*
 * Maps an attachment to MboTransaction.MboAttachment, keeping only id and name.
 */
@file:JvmName("MboTransactionAttachmentKt")

package au.com.valrevan.mbo.repository.transaction.model

fun MboTransactionAttachment.toMboAttachment() = MboTransaction.MboAttachment(this.attachmentId , this.attachmentName)
