/*
 * True when details hold a number, an exemption code, or a reuse flag that is exactly true.
 */
@file:JvmName("CmaJointApprovalDtoKt")

package com.valrevan.service.api.cmajointapproval.model

fun isTfnSupplied(details: TfnDetails?): Boolean =
    details?.taxFileNumber != null || details?.reuseExistingTfn == true || details?.taxExemptionCode != null
