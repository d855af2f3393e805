package com.galvimex.andpush;

/**
 * Told of the outcome of an alerts registration.
 */
public interface AlertsListener {
}
