/*
 * Raw-typed comparator that casts both arguments to TimelineEvent and sorts them by descending
 * minute.
 */
package com.galvimex.andcafhub.bo;

import java.util.Comparator;

final class TimelineEventMinuteComparator implements Comparator {

  @Override
  final public int compare(Object o1, Object o2) {
    TimelineEvent t1 = (TimelineEvent) o1;
    TimelineEvent t2 = (TimelineEvent) o2;
    // The result is positive when o2 comes later in the match, so o1 sorts after it. Comparing an
    // event at minute 10 with one at minute 45 gives 35.
    return t2.minute - t1.minute;
  }
}
