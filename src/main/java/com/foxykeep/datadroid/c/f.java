package com.foxykeep.datadroid.c;

/**
 * The answer to a request: its HTTP status and its body.
 */
public final class f {

    public final int responseCode;
    public final String responseMessage;

    public f(int responseCode, String responseMessage) {
        this.responseCode = responseCode;
        this.responseMessage = responseMessage;
    }
}
