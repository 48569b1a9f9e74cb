/*
 * Turns an index into a mapped list item: the argument is read as an Int, the list item at that
 * index is passed to function, and function's result is returned. All instances share the
 * companion counters.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class DynamicFormsItemsDefault2(
  private val function: Function1<Any?, Any?>,
  private val list: List<Any?>
) : Lambda<Any?>(1), Function1<Any?, Any?> {

  override fun invoke(p1: Any?): Any? {
    val i4: Int = callIndexA + 91
    callIndexB = i4 % 128
    // p1 must be a Number; toInt truncates, so 3.7 selects index 3.
    val result: Any? = invoke((p1 as Number).toInt())
    val i2: Int = callIndexA + 65
    callIndexB = i2 % 128
    if (i2 % 2 == 0) {
      throw NullPointerException()
    }
    return result
  }

  fun invoke(i: Int): Any? {
    val i2: Int = callIndexA + 93
    callIndexB = i2 % 128
    i2 % 2
    // An index outside 0 until list.size makes list.get throw IndexOutOfBoundsException before
    // function runs.
    val item: Any? = function.invoke(list.get(i))
    val i3: Int = callIndexB + 9
    callIndexA = i3 % 128
    if (i3 % 2 != 0) {
      @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
      val crash = 15 / 0
    }
    return item
  }

  companion object {
    private var callIndexA: Int = 0

    private var callIndexB: Int = 1
  }
}
