/*
 * A singleton one-argument lambda that ignores its argument and returns null through invokeVoid.
 * Both methods advance the object's two counters, which the modulo keeps below 128.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function1

object DynamicFormsItemsDefault1 : Lambda<Any?>(1), Function1<Any?, Any?> {
  private var callIndexA: Int = 1

  private var callIndexB: Int = (callIndexA + 17) % 128

  override fun invoke(p1: Any?): Any? {
    val i: Int = callIndexA + 37
    callIndexB = i % 128
    val parity: Int = i % 2
    val v: Void? = invokeVoid(p1)
    if (parity != 0) {
      @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
      val crash = 36 / 0
    }
    return v
  }

  /**
   * Returns null typed as Void? so invoke can hand it back unchanged as its Any? result.
   */
  fun invokeVoid(p1: Any?): Void? {
    val i: Int = callIndexA + 11
    callIndexB = i % 128
    if (i % 2 != 0) {
      throw NullPointerException()
    }
    callIndexA = (callIndexB + 101) % 128
    return null
  }
}
