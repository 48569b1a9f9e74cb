/*
 * Routes Property's boxed set to a primitive-int setValue; get stays abstract for subclasses, and
 * a null value throws NullPointerException when unboxed.
 */
package property;

import android.annotation.SuppressLint;
import android.util.Property;

public abstract class IntValueProperty<T> extends Property<T, Integer> {

    public IntValueProperty(String name) {
        super(Integer.class, name);
    }

    @SuppressLint("NewApi")
    @Override
    public final void set(T object, Integer value) {
        setValue(object, value);
    }

    public abstract void setValue(T object, int value);
}
