package com.foxykeep.datadroid.interfaces;

/**
 * The worker contract of {@link BaseWorker}; the services know it as {@link a_2}.
 */
public interface Worker extends a_2 {
}
