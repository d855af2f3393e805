/*
 * Mutation operations on a list of feeds: removing by index, clearing, and appending or prepending
 * a batch.
 */
package com.galvimex.netcoinstagramlib.abstracts;

import com.galvimex.netcoinstagramlib.bo.InstagramFeed;

import java.util.ArrayList;

public interface FeedCollection {

	public void remove(int index);

	public void removeAll();

	public void clear();

	public void addAll(ArrayList<InstagramFeed> elements);

	public void addAllFirst(ArrayList<InstagramFeed> elements);
}
