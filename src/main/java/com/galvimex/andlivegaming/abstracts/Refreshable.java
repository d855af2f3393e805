package com.galvimex.andlivegaming.abstracts;

/**
 * Contract for something that can start a refresh and report whether one is running.
 */
public interface Refreshable {

    public void refresh();

    public boolean isRefreshing();

}
