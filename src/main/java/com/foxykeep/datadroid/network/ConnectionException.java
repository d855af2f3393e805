package com.foxykeep.datadroid.network;

/**
 * A request that could not reach its server or read its answer.
 */
public class ConnectionException extends RuntimeException {

    /**
     * Unchecked, so it passes up through workers; WorkerService logs it and answers with an error.
     */
    public ConnectionException(String message, Throwable cause) {
        super(message, cause);
    }
}
