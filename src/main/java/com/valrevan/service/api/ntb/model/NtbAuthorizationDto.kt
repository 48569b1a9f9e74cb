/*
 * Declares an empty sealed, serializable base type whose subclasses form a closed set.
 */
package com.valrevan.service.api.ntb.model

import java.io.Serializable

sealed class NtbAuthorizationDto: Serializable
