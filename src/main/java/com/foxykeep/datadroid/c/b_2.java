package com.foxykeep.datadroid.c;

/**
 * A request that could not reach its server or read its answer.
 */
public class b_2 extends RuntimeException {

    public b_2(String message, Throwable cause) {
        super(message, cause);
    }
}
