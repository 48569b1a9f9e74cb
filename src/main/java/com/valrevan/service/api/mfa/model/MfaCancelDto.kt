/*
 * A serializable type with no fields, so its instances carry no data beyond their type.
 */
package com.valrevan.service.api.mfa.model

import java.io.Serializable

class MfaCancelDto: Serializable
