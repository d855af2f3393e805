/*
 * Declares no methods, so implementing it adds no behaviour to a type.
 */
package com.galvimex.andcafhub.abstracts;

public interface Marker {
}
