package com.galvimex.utils.anims;

/**
 * Moves a position toward a target over time: each second closes the gap by the factor
 * e^-speed, and the position snaps to the target once within tolerance of it.
 */
public class HeightAnimator {

    private final int mSpeed;
    private final int mTolerance;
    private float mPosition;
    private float mTarget;
    private long mTime;

    /**
     * @param speed how fast the gap closes, per second (10 closes it to a third in 0.11 s)
     * @param tolerance the distance under which the position is at rest
     */
    public HeightAnimator(int speed, int tolerance) {
        mSpeed = speed;
        mTolerance = tolerance;
    }

    public void setPosition(float position, long time) {
        mPosition = position;
        mTime = time;
    }

    public void setTarget(float target, long time) {
        // A resting animator starts counting from now, not from its last update.
        if (isAtRest()) {
            mTime = time;
        }
        mTarget = target;
    }

    public void update(long time) {
        // Elapsed time counts from the last update, from setPosition, or from a setTarget made at
        // rest.
        final long elapsed = time - mTime;
        mTime = time;
        // A clock that goes backwards, or a repeated time, leaves the position where it is, but
        // the snap below still applies.
        if (elapsed > 0) {
            // For example, at speed 10 over 50 ms a gap of 100 shrinks to 100·e^-0.5 ≈ 61.
            mPosition = mTarget + (mPosition - mTarget) * (float) Math.exp(-mSpeed * elapsed / 1000d);
        }
        if (Math.abs(mTarget - mPosition) <= mTolerance) {
            mPosition = mTarget;
        }
    }

    public boolean isAtRest() {
        // Exact float equality holds because update assigns the target itself on snapping.
        return mPosition == mTarget;
    }

    public float getPosition() {
        return mPosition;
    }
}
