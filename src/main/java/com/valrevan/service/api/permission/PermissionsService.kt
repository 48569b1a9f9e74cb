/*
 * Declares one RxJava Single call for payment permissions, with shared constants for a request
 * label and three permission values.
 */
package com.valrevan.service.api.permission

import com.valrevan.service.api.permission.model.PaymentPermissionDtoListWrapper
import io.reactivex.Single

interface PermissionsService {
    fun getPaymentPermissions(): Single<PaymentPermissionDtoListWrapper>

    companion object {
        const val REQUEST_GET_PERMISSIONS = "getPaymentPermissions"
        const val PERMISSION_ALLOW = "allow"
        const val PERMISSION_DENY = "deny"
        const val PERMISSION_NOT_SET = "not_set"
    }
}
