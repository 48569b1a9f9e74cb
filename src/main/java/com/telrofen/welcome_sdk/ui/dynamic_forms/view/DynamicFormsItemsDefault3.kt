/*
 * Maps an index to the result of function applied to the String? item at that index in list,
 * keeping its own companion counters shared by all instances.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

public class DynamicFormsItemsDefault3 (
  private val function: Function1<String?, Any?>,
  private val list: List<String?>
) : Lambda<Any?>(1), Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    val i2: Int = callIndexA + 59
    callIndexB = i2 % 128
    val parity: Int = i2 % 2
    // A non-Number argument throws ClassCastException; fractional values are truncated, so 2.9
    // selects index 2.
    val intValue: Int = (p1 as Number).toInt()
    if (parity == 0) {
      invoke(intValue)
      throw NullPointerException()
    }
    return invoke(intValue)
  }

  fun invoke(p1: Int): Any? {
    val i: Int = callIndexB + 41
    callIndexA = i % 128
    i % 2
    // A null list item is passed to function unchanged, and an index outside the list throws
    // IndexOutOfBoundsException.
    val item: Any? = function.invoke(list.get(p1))
    val i3: Int = callIndexA + 93
    callIndexB = i3 % 128
    i3 % 2
    return item
  }

  companion object {
    private var callIndexA: Int = 0

    private var callIndexB: Int = 1
  }
}
