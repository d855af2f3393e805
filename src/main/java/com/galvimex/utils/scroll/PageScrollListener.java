package com.galvimex.utils.scroll;

/**
 * The same listener as {@link com.galvimex.utils.listeners.PageScrollListener}, under the name
 * some pages implement.
 */
public interface PageScrollListener extends com.galvimex.utils.listeners.PageScrollListener {
}
