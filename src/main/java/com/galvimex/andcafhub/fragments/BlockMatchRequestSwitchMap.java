/*
 * Gives GET_BLOCK_MATCH the case number 1 in a table indexed by WorkerType ordinal, and every
 * other type stays at 0.
 */
package com.galvimex.andcafhub.fragments;

import com.galvimex.andcafhub.data.WorkerType;

final class BlockMatchRequestSwitchMap
{
    static final int[] $SwitchMap$com$galvimex$andcafhub$data$WorkerType;

    static
    {
        int[] mapping = new int[WorkerType.values().length];
        $SwitchMap$com$galvimex$andcafhub$data$WorkerType = mapping;
        // The guard lets the class load even if that constant is absent at run time.
        try {
            $SwitchMap$com$galvimex$andcafhub$data$WorkerType[WorkerType.GET_BLOCK_MATCH.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
