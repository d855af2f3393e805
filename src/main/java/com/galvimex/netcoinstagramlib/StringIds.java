package com.galvimex.netcoinstagramlib;

// Field names carry the resource entry number in hex.
public final class StringIds {
    public static final int string02cd = 2131100365;
    public static final int string02ce = 2131100366;
    public static final int string024b = 2131100235;
    public static final int string024c = 2131100236;
    public static final int string024d = 2131100237;
    public static final int appName = 2131100367;
    public static final int string024e = 2131100238;
    public static final int string024f = 2131100239;
    public static final int string02d0 = 2131100368;
    public static final int string02d1 = 2131100369;
    public static final int string0250 = 2131100240;
    public static final int string0251 = 2131100241;
    public static final int string0279 = 2131100281;
    public static final int string0252 = 2131100242;
    public static final int string0245 = 2131100229;
    public static final int string0246 = 2131100230;
    public static final int string02c7 = 2131100359;
    public static final int string0248 = 2131100232;
    public static final int callbackPath = 2131100361;
    public static final int string02ca = 2131100362;
    public static final int string0249 = 2131100233;
    public static final int string024a = 2131100234;
    public static final int string02cc = 2131100364;
}
