package com.galvimex.netcoinstagramlib.db;

/**
 * Enumeration of the database tables. The ordinal of each entry is its URI match code.
 */
public enum DatabaseTable {
	/**
	 * The provider maps match codes back with values()[code], so keep this order and append new
	 * tables.
	 */
	INSTAGRAM_USER( "InstagramUser" );

	public String tableName;

	DatabaseTable( String tableName ) {
		this.tableName = tableName;
	}
}
