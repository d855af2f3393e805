package com.foxykeep.datadroid.network;

/**
 * The answer to a request: its HTTP status and its body.
 */
public final class Response {

    public final int responseCode;
    /**
     * The body, also for error statuses; null when there was none.
     */
    public final String responseMessage;

    public Response(int responseCode, String responseMessage) {
        this.responseCode = responseCode;
        this.responseMessage = responseMessage;
    }
}
