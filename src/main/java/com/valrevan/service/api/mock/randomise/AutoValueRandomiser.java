/*
 * Walks an object's fields by reflection and rewrites each field marked with AutoRandomize using a
 * number drawn from its range. randomise is the entry point: it passes the object's declared
 * fields and then its public fields, including inherited ones, to randomiseFields, so a public
 * field declared on the class itself is visited in both passes. randomiseFields reads the current
 * value through the typed getters, combines it with a fresh draw in applyOperation, and writes the
 * result back. Unannotated nested objects and the values inside collections and HashMaps are
 * passed back into randomise, so whole object graphs are changed in place.
 */
package com.valrevan.service.api.mock.randomise;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;

import timber.log.Timber;

public class AutoValueRandomiser {

  private static final String TAG = "AutoValueRandomiser";

  private static final boolean SHOW_LOG = false;

  /**
   * One generator is shared by every randomise call on this instance, including the nested calls,
   * so all values in one graph come from a single sequence.
   */
  private final Random mRandom = new Random();

  /**
   * Draws a number uniformly from [from, to) as from + (to - from) * nextDouble and combines it
   * with oldValue. For from 10, to 20 and a draw of 0.5 the new value is 15, so SET gives 15, ADD
   * on an old 3 gives 18, SUBSTRACT gives -12 and MULTIPLY gives 45.
   */
  private Double applyOperation(Random r, float from, float to, int operation, double oldValue) {

    double newValue = from + (to - from) * r.nextDouble();

    switch (operation) {
      case Operation.OPERATION_SET: {
        return newValue;
      }
      case Operation.OPERATION_ADD: {
        return oldValue + newValue;
      }
      case Operation.OPERATION_SUBSTRACT: {
        return oldValue - newValue;
      }
      case Operation.OPERATION_MULTIPLY: {
        return oldValue * newValue;
      }
    }

    // An operation code outside the four constants yields zero, whatever oldValue was.
    return 0D;

  }

  /**
   * Reads the field's current BigDecimal, using zero when the field is null or cannot be read, so
   * ADD and the other operations then start from 0.
   */
  private <T> BigDecimal getBigDecimal(T instance, Field f) {
    try {
      if (f.get(instance) != null) {
        return (BigDecimal) f.get(instance);
      }
    } catch (IllegalAccessException e) {
    }
    return BigDecimal.ZERO;
  }

  /**
   * Follows the same contract for a double; Field.get boxes a primitive double field, so the value
   * is never null here.
   */
  private <T> double getDouble(T instance, Field f) {
    try {
      if (f.get(instance) != null) {
        return (Double) f.get(instance);
      }
    } catch (IllegalAccessException e) {
    }
    return 0D;
  }

  private <T> float getFloat(T instance, Field f) {
    try {
      if (f.get(instance) != null) {
        return (Float) f.get(instance);
      }
    } catch (IllegalAccessException e) {
    }
    return 0F;
  }

  private <T> int getInt(T instance, Field f) {
    try {
      if (f.get(instance) != null) {
        return (Integer) f.get(instance);
      }
    } catch (IllegalAccessException e) {
    }
    return 0;
  }

  /**
   * Reads a Long field, using 0 when it is null or cannot be read; the result is returned as a
   * float.
   */
  private <T> float getLong(T instance, Field f) {
    try {
      if (f.get(instance) != null) {
        return (Long) f.get(instance);
      }
    } catch (IllegalAccessException e) {
    }
    return 0F;
  }

  /**
   * Handles one array of fields. Annotated fields of type double, float, int, Long or BigDecimal
   * get a new value, annotated fields of other types keep theirs, and unannotated fields are
   * either descended into or skipped according to their type.
   */
  private <T> void randomiseFields(T instance, Random r, Class<?> clazz, Field[] fields) {
    for (int index = 0; index < fields.length; index++) {

      Field f = fields[index];

      // This is needed before get and set can work on private fields, and it is done for every
      // field, annotated or not.
      f.setAccessible(true);

      if (f.isAnnotationPresent(AutoRandomize.class)) {

        final AutoRandomize annotation = f.getAnnotation(AutoRandomize.class);

        float min = annotation.from();
        float max = annotation.to();
        int operation = annotation.operation();
        Object value = null;

        if (f.getType().equals(double.class)) {
          value = applyOperation(r, min, max, operation, getDouble(instance, f));
        } else if (f.getType().equals(float.class)) {
          value = applyOperation(r, min, max, operation, getFloat(instance, f)).floatValue();
        } else if (f.getType().equals(int.class)) {
          // The double result is narrowed to the field's type; intValue truncates toward zero, so
          // 17.9 becomes 17 and -12.5 becomes -12.
          value = applyOperation(r, min, max, operation, getInt(instance, f)).intValue();
        } else if (f.getType().equals(Long.class)) {
          // Only the boxed Long type matches here, so a primitive long field reaches no branch,
          // value stays null and the field is not written.
          value = applyOperation(r, min, max, operation, getLong(instance, f)).longValue();
        } else if (f.getType().equals(BigDecimal.class)) {
          BigDecimal currentValue = getBigDecimal(instance, f);
          // new BigDecimal(double) keeps the exact binary value of the double, so a result such as
          // 15.1 carries many decimal digits.
          value = new BigDecimal(applyOperation(r, min, max, operation, currentValue.doubleValue()).doubleValue());
        }

        // value stays null for annotated fields of other types, which are then left unchanged.
        if (value != null) {
          try {
            f.set(instance, value);
          } catch (IllegalAccessException e) {
            e.printStackTrace();
          }
        }

      } else if (HashMap.class.isAssignableFrom(f.getType())){

        try {
          if (f.get(instance) != null) {
            // Each non-null value is randomised in place and the keys are never touched; writing
            // the same map back leaves the field's reference as it was.
            HashMap map = (HashMap) f.get(instance);
            for (Object key : map.keySet()) {
              Object value = map.get(key);
              if (value != null) {
                randomise(value);
              }
            }
            f.set(instance, map);
          }
        } catch (IllegalAccessException e) {
          e.printStackTrace();
        }

      } else if (f.getType().isArray()) {
        // arrays are left untouched
      } else if (Collection.class.isAssignableFrom(f.getType())) {

        try {
          if (f.get(instance) != null) {
            // Elements are randomised in place through the iterator and null elements are skipped.
            // No element is added, removed or replaced.
            Collection c = (Collection) f.get(instance);
            Iterator i = c.iterator();
            while (i.hasNext()) {
              Object o = i.next();
              if (o != null) {
                randomise(o);
              }
            }
            f.set(instance, c);
          }
        } catch (IllegalAccessException e) {
          e.printStackTrace();
        }

      } else if (f.getType().isPrimitive() || f.getType().equals(BigDecimal.class) || f.getType().equals(String.class)) {
        // unannotated primitives, BigDecimal and String values are left as they are
      } else {
        // Any other object type, including boxed numbers without the annotation, is walked
        // recursively. The returned instance, which is the same object, is stored back.
        try {
          Object o = f.get(instance);
          if (o != null) {
            f.set(instance, randomise(o));
          }
        } catch (IllegalAccessException e) {
          e.printStackTrace();
        }
      }


    }
  }

  /**
   * Changes the given object in place and returns the same reference. A null instance throws at
   * getClass; this is caught and logged, and null is returned. If a failure occurs part-way
   * through, the fields already processed stay changed.
   */
  public <T> T randomise(T instance) {

    try {
      Class clazz = instance.getClass();

      randomiseFields(instance, mRandom, clazz, clazz.getDeclaredFields());
      randomiseFields(instance, mRandom, clazz, clazz.getFields());

    } catch (Exception e) {
      // Exceptions are logged rather than thrown, so callers always get the instance back.
      Timber.tag(this.getClass().getSimpleName()).e(e, e.getMessage());
    }

    return instance;
  }
}
