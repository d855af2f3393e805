package com.foxykeep.datadroid.network;

/**
 * The HTTP method of a request.
 */
public enum RequestType {
    /**
     * The constant names are sent as the HTTP method, so each must stay a valid verb.
     */
    GET, POST, PUT, DELETE
}
