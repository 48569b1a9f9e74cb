package com.valrevan.service.api.mock.randomise;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Representation of operations normally described by {@link AutoRandomize}
 *
 * @see AutoRandomize
 */
@Retention(RetentionPolicy.SOURCE)
public @interface Operation {

  /**
   * Represents a set operation
   *
   * @see AutoRandomize
   */
  int OPERATION_SET = 0;

  /**
   * Represents a sum operation
   *
   * @see AutoRandomize
   */
  int OPERATION_ADD = 1;

  /**
   * Represents a substraction operation
   *
   * @see AutoRandomize
   */
  int OPERATION_SUBSTRACT = 2;

  /**
   * Represents a multiply operation
   *
   * @see AutoRandomize
   */
  int OPERATION_MULTIPLY = 3;

}
