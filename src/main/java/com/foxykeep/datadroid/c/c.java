package com.foxykeep.datadroid.c;

/**
 * The HTTP method of a request.
 */
public enum c {
    GET, POST, PUT, DELETE
}
