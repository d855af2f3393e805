package com.galvimex.netcoinstagramlib;

// Field names carry the resource entry number in hex.
public final class AttrIds {
    public static final int attr006b = 2130903147;
    public static final int attr006c = 2130903148;
    public static final int attr006e = 2130903150;
    public static final int attr0073 = 2130903155;
    public static final int attr007c = 2130903164;
    public static final int attr007d = 2130903165;
    public static final int attr007e = 2130903166;
    public static final int attr00aa = 2130903210;
    public static final int attr00cc = 2130903244;
    public static final int attr00cd = 2130903245;
}
