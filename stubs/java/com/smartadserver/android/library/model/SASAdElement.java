// Stand-in for SmartAdServer's loaded-ad description (never produced: the stand-in loads no ad).
package com.smartadserver.android.library.model;

public class SASAdElement {
}
