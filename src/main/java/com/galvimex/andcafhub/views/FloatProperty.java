package com.galvimex.andcafhub.views;

import android.util.Property;

/**
 * Base for {@link Property}s with a <code>float</code> value, used for
 * {@link RippleDrawable#createTouchRipple(float)} and
 * {@link RippleDrawable#destroyTouchRipple(float)}.
 */
public abstract class FloatProperty<T> extends Property<T, Float> {
    /**
     * The value type is fixed to Float; subclasses only choose the property name.
     */
    public FloatProperty(final String name) {
        super(Float.class, name);
    }

    /**
     * Forwards the boxed value to {@link #setValue(Object, float)}.
     */
    @Override
    public void set(T object, Float value) {
        // Unboxes here, so a null value would throw before reaching setValue.
        setValue(object, value);
    }

    /**
     * Receives the unboxed value on every animation frame.
     */
    public abstract void setValue(T object, float value);
}
