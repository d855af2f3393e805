package com.galvimex.netcoinstagramlib;

// Field names carry the resource entry number in hex.
public final class ViewIds {
    public static final int id00a8 = 2131624104;
    public static final int id00a7 = 2131624103;
    public static final int image = 2131623957;
    public static final int list = 2131623961;
    public static final int id0006 = 2131623942;
    public static final int id0112 = 2131624210;
    public static final int id0174 = 2131624308;
    public static final int id012f = 2131624239;
    public static final int id0018 = 2131623960;
    public static final int id0025 = 2131623973;
    public static final int id0026 = 2131623974;
    public static final int id00a9 = 2131624105;
    public static final int id0114 = 2131624212;
    public static final int id0115 = 2131624213;
    public static final int id00cc = 2131624140;
    public static final int id00cd = 2131624141;
    public static final int id0000 = 2131623936;
    public static final int id0001 = 2131623937;
    public static final int id0009 = 2131623945;
    public static final int id0118 = 2131624216;
    public static final int id0119 = 2131624217;
    public static final int id000a = 2131623946;
}
