/*
 * Marks a field to be filled with a random number when an AutoValueRandomiser processes the object
 * holding it. The annotation carries the range and how the drawn number is combined with the
 * field's current value.
 */
package com.valrevan.service.api.mock.randomise;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * It applies only to fields and is kept at runtime, because the randomiser finds it through
 * reflection while the program runs.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface AutoRandomize {

  /**
   * Takes one of the Operation constants; any other value makes the randomiser write zero.
   */
  @Operation int operation() default Operation.OPERATION_SET;
  /**
   * Lower bound of the draw. Each number lies from this value up to, but not including, to, so the
   * defaults give a value in [10, 20).
   */
  float from() default 10;
  float to() default 20;

}
