/*
 * Fixes the wrapper's type argument to NtbUserReadinessDto so deserialization has a concrete
 * class.
 */
package com.valrevan.service.api.ntb.model

class NtbUserReadinessResponseWrapperDto: NtbResponseWrapperDto<NtbUserReadinessDto>()
