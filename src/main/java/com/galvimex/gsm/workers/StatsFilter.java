/*
 * Declares three constants, in ordinal order GENERAL, HOME, AWAY, and no other members.
 */
package com.galvimex.gsm.workers;

public enum StatsFilter {
	GENERAL, HOME, AWAY;

}
