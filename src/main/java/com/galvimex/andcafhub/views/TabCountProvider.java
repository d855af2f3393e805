/*
 * A single-method contract that reports an int count.
 */
package com.galvimex.andcafhub.views;

public interface TabCountProvider {
    public abstract int getCount();
}
