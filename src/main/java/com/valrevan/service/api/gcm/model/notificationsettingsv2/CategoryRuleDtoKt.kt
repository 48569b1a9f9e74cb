/*
 * Checks deserialized rules for required fields and returns false instead of throwing when data is
 * missing.
 */
package com.valrevan.service.api.gcm.model.notificationsettingsv2

internal fun MediumRulesDto.isValidContract(): Boolean {
    return this.enabled != null
        && this.medium?.let {
        it.canToggle !== null && it.medium !== null
    } ?: false
}

internal fun CategoryRuleDto.isValidContractAndVisible(): Boolean {
    return if (this.category?.id != null && this.category.displayName != null
        && (if (this.category.visible != null) {
            this.category.visible == true
        } else true)
        && (if (this.category.active != null) {
            this.category.active == true
        } else true)
    ) {
        true
    } else {
        false
    }
}
