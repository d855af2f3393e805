/*
 * Lets an animator drive destroyTouchRipple with each float value. Reading the property returns
 * getAnimationState, the same source the entry property reads.
 */
package com.galvimex.andcafhub.views;

/**
 * Property animating the touch ripple through {@link RippleDrawable#destroyTouchRipple(float)}.
 */
final class TouchRippleExitProperty extends FloatProperty<RippleDrawable> {
    TouchRippleExitProperty(final String name) {
        super(name);
    }

    @Override
    public final void setValue(RippleDrawable drawable, float value) {
        drawable.destroyTouchRipple(value);
    }

    @Override
    public final Float get(RippleDrawable drawable) {
        return drawable.getAnimationState();
    }
}
