/*
 * Marker annotation kept only in source and dropped at compile time.
 */
package com.valrevan.service.api.account

@Retention(AnnotationRetention.SOURCE)
annotation class ProductType
