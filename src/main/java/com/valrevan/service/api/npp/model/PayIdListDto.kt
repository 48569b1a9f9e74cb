/*
 * Gives a list of PayIdDto a named concrete type, so the element type stays readable at runtime
 * through the generic superclass.
 */
package com.valrevan.service.api.npp.model

class PayIdListDto : ArrayList<PayIdDto>()
