/*
 * Adapts android.util.Property's boxed Float get and set to two abstract subclass methods, so
 * subclasses read a Float but write through a primitive float.
 */
package property;

import android.annotation.SuppressLint;
import android.util.Property;

public abstract class FloatValueProperty<T> extends Property<T, Float> {

    public FloatValueProperty(String name) {
        super(Float.class, name);
    }

    @Override
    public Float get(T object) {
        return getValue(object);
    }

    @SuppressLint("NewApi")
    @Override
    public final void set(T object, Float value) {
        // The Float is unboxed to match setValue's float parameter, so a null value throws
        // NullPointerException here.
        setValue(object, value);
    }

    public abstract Float getValue(T object);

    public abstract void setValue(T object, float value);
}
