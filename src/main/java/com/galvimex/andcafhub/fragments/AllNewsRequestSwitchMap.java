/*
 * Gives GET_ALL_NEWS the case number 1 in an ordinal-indexed table, and every other WorkerType
 * reads 0.
 */
package com.galvimex.andcafhub.fragments;

import com.galvimex.andcafhub.data.WorkerType;

final class AllNewsRequestSwitchMap {

    static final int[] switchMapArray;

    static {
        switchMapArray = new int[WorkerType.values().length];
        try {
            switchMapArray[WorkerType.GET_ALL_NEWS.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
