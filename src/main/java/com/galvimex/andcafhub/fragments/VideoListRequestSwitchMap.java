package com.galvimex.andcafhub.fragments;

import com.galvimex.andcafhub.data.WorkerType;

/**
 * Switch map with one entry: GET_LIST_VIDEOS maps to case 1; other ordinals stay 0.
 */
final class VideoListRequestSwitchMap
{
    static final int[] $SwitchMap$com$galvimex$andcafhub$data$WorkerType;

    static
    {
        int[] mapping = new int[WorkerType.values().length];
        $SwitchMap$com$galvimex$andcafhub$data$WorkerType = mapping;
        try {
            $SwitchMap$com$galvimex$andcafhub$data$WorkerType[WorkerType.GET_LIST_VIDEOS.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
