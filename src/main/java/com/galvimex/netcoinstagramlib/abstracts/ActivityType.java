package com.galvimex.netcoinstagramlib.abstracts;

/**
 * Instagram dedicated activity types
 */
public enum ActivityType {
	/**
	 * Ordinals are passed as permission codes, so keep the order stable.
	 */
	likes, comments, relationships
}
