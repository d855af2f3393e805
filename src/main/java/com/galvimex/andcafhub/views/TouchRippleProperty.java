/*
 * Lets an animator drive createTouchRipple with each float value. Reading the property returns
 * getAnimationState, the same source the exit property reads.
 */
package com.galvimex.andcafhub.views;

/**
 * Property animating the touch ripple through {@link RippleDrawable#createTouchRipple(float)}.
 */
final class TouchRippleProperty extends FloatProperty<RippleDrawable> {
    TouchRippleProperty(final String name) {
        super(name);
    }

    @Override
    public final void setValue(RippleDrawable drawable, float value) {
        drawable.createTouchRipple(value);
    }

    @Override
    public final Float get(RippleDrawable drawable) {
        return drawable.getAnimationState();
    }
}
