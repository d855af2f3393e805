package com.galvimex.andlivegaming;

/**
 * View id constants. Some have plain names and others repeat their hex value. A value only works
 * while it matches the id the resources assign, so it has to be kept in step whenever the
 * resources change.
 */
public final class ViewIdResources {

    public static final int description = 0x7f0e010b;

    public static final int email = 0x7f0e0103;

    public static final int viewId7f0e00a8 = 0x7f0e00a8;

    public static final int viewId7f0e017d = 0x7f0e017d;

    public static final int handle = 0x7f0e00d5;

    public static final int image = 0x7f0e0015;

    public static final int list = 0x7f0e0019;

    public static final int viewId7f0e0006 = 0x7f0e0006;
    
    public static final int viewId7f0e0102 = 0x7f0e0102;
    
    public static final int viewId7f0e00e3 = 0x7f0e00e3;
    
    public static final int viewId7f0e00c2 = 0x7f0e00c2;
    
    public static final int viewId7f0e00ea = 0x7f0e00ea;
    
    public static final int viewId7f0e0121 = 0x7f0e0121;
    
    public static final int viewId7f0e0139 = 0x7f0e0139;
    
    public static final int viewId7f0e00de = 0x7f0e00de;
    
    public static final int viewId7f0e00d7 = 0x7f0e00d7;
    
    public static final int viewId7f0e00cf = 0x7f0e00cf;
    
    public static final int viewId7f0e0101 = 0x7f0e0101;

    public static final int viewId7f0e0013 = 0x7f0e0013;

    public static final int viewId7f0e016a = 0x7f0e016a;

    public static final int viewId7f0e00f8 = 0x7f0e00f8;

    public static final int viewId7f0e00f7 = 0x7f0e00f7;

    public static final int viewId7f0e0092 = 0x7f0e0092;

    public static final int viewId7f0e00f2 = 0x7f0e00f2;

    public static final int viewId7f0e00c5 = 0x7f0e00c5;

    public static final int viewId7f0e00b6 = 0x7f0e00b6;

    public static final int viewId7f0e00ce = 0x7f0e00ce;

    public static final int viewId7f0e0134 = 0x7f0e0134;

    public static final int viewId7f0e0017 = 0x7f0e0017;

    public static final int viewId7f0e0109 = 0x7f0e0109;

    public static final int viewId7f0e00f9 = 0x7f0e00f9;
    
    public static final int viewId7f0e00ed = 0x7f0e00ed;
    
    public static final int viewId7f0e00ee = 0x7f0e00ee;
    
    public static final int viewId7f0e00ef = 0x7f0e00ef;
    
    public static final int viewId7f0e00f0 = 0x7f0e00f0;
    
    public static final int viewId7f0e0163 = 0x7f0e0163;
    
    public static final int viewId7f0e0164 = 0x7f0e0164;
    
    public static final int viewId7f0e00e9 = 0x7f0e00e9;
    
    public static final int viewId7f0e00e2 = 0x7f0e00e2;
    
    public static final int viewId7f0e0105 = 0x7f0e0105;

    public static final int viewId7f0e00e6 = 0x7f0e00e6;
    
    public static final int viewId7f0e0160 = 0x7f0e0160;
    
    public static final int viewId7f0e00f5 = 0x7f0e00f5;
    
    public static final int viewId7f0e01b4 = 0x7f0e01b4;
    
    public static final int viewId7f0e00e7 = 0x7f0e00e7;
    
    public static final int viewId7f0e00ff = 0x7f0e00ff;
    
    public static final int viewId7f0e00fe = 0x7f0e00fe;
    
    public static final int viewId7f0e00dc = 0x7f0e00dc;
    
    public static final int viewId7f0e00e0 = 0x7f0e00e0;

    public static final int viewId7f0e00df = 0x7f0e00df;

    public static final int viewId7f0e00be = 0x7f0e00be;
    
    public static final int viewId7f0e0075 = 0x7f0e0075;
    
    public static final int viewId7f0e00fb = 0x7f0e00fb;
    
    public static final int viewId7f0e00eb = 0x7f0e00eb;
    
    public static final int viewId7f0e00e5 = 0x7f0e00e5;
    
    public static final int viewId7f0e0167 = 0x7f0e0167;
    
    public static final int viewId7f0e0166 = 0x7f0e0166;
    
    public static final int viewId7f0e010a = 0x7f0e010a;
    
    public static final int viewId7f0e00d8 = 0x7f0e00d8;
    
    public static final int viewId7f0e00d0 = 0x7f0e00d0;
    
    public static final int viewId7f0e00d1 = 0x7f0e00d1;
    
    public static final int viewId7f0e00d2 = 0x7f0e00d2;
    
    public static final int viewId7f0e00b5 = 0x7f0e00b5;

    public static final int viewId7f0e00f6 = 0x7f0e00f6;

    public static final int viewId7f0e0107 = 0x7f0e0107;

    public static final int name = 0x7f0e00dd;

    public static final int viewId7f0e0108 = 0x7f0e0108;
    
    public static final int viewId7f0e010c = 0x7f0e010c;
    
    public static final int viewId7f0e00f3 = 0x7f0e00f3;
    
    public static final int viewId7f0e00fc = 0x7f0e00fc;
    
    public static final int viewId7f0e00e1 = 0x7f0e00e1;

    public static final int viewId7f0e011d = 0x7f0e011d;
    
    public static final int viewId7f0e011e = 0x7f0e011e;
    
    public static final int viewId7f0e00d3 = 0x7f0e00d3;
    
    public static final int viewId7f0e0135 = 0x7f0e0135;
    
    public static final int viewId7f0e01b9 = 0x7f0e01b9;
    
    public static final int viewId7f0e01ba = 0x7f0e01ba;
    
    public static final int viewId7f0e01bb = 0x7f0e01bb;
    
    public static final int viewId7f0e01bc = 0x7f0e01bc;
    
    public static final int viewId7f0e011f = 0x7f0e011f;
    
    public static final int viewId7f0e0120 = 0x7f0e0120;
    
    public static final int viewId7f0e00fd = 0x7f0e00fd;
    
    public static final int viewId7f0e0104 = 0x7f0e0104;
    
    public static final int viewId7f0e00d4 = 0x7f0e00d4;
    
    public static final int viewId7f0e0165 = 0x7f0e0165;
    
    public static final int viewId7f0e0162 = 0x7f0e0162;
    
    public static final int viewId7f0e001c = 0x7f0e001c;
    
    public static final int viewId7f0e0169 = 0x7f0e0169;
    
    public static final int viewId7f0e00da = 0x7f0e00da;
    
    public static final int viewId7f0e0161 = 0x7f0e0161;
    
    public static final int viewId7f0e00fa = 0x7f0e00fa;
    
    public static final int position = 0x7f0e0168;
    
    public static final int score = 0x7f0e011c;
    
    public static final int status = 0x7f0e0122;
    
    public static final int time = 0x7f0e009f;
    
    public static final int title = 0x7f0e0061;
}
