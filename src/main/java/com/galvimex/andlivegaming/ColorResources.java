package com.galvimex.andlivegaming;

/**
 * Color resource id constants. The entries are not sorted by value, so check the whole class for
 * an existing value before adding one.
 */
public final class ColorResources {

    public static final int color7f0602bc = 0x7f0602bc;
    
    public static final int color7f0602bd = 0x7f0602bd;
    
    public static final int color7f06012f = 0x7f06012f;
    
    public static final int color7f060133 = 0x7f060133;
    
    public static final int color7f06016c = 0x7f06016c;
    
    public static final int color7f06016d = 0x7f06016d;
    
    public static final int color7f060177 = 0x7f060177;
    
    public static final int color7f06017e = 0x7f06017e;
    
    public static final int color7f060181 = 0x7f060181;
    
    public static final int color7f060183 = 0x7f060183;
    
    public static final int color7f060184 = 0x7f060184;
    
    public static final int color7f060187 = 0x7f060187;
    
    public static final int color7f060188 = 0x7f060188;
    
    public static final int color7f06022e = 0x7f06022e;
    
    public static final int color7f060190 = 0x7f060190;
    
    public static final int color7f060194 = 0x7f060194;
    
    public static final int color7f060196 = 0x7f060196;
    
    public static final int color7f060197 = 0x7f060197;
    
    public static final int color7f060199 = 0x7f060199;
    
    public static final int color7f06019b = 0x7f06019b;
    
    public static final int color7f06019c = 0x7f06019c;
    
    public static final int color7f06019d = 0x7f06019d;
    
    public static final int color7f06019e = 0x7f06019e;
    
    public static final int color7f06019f = 0x7f06019f;
    
    public static final int color7f0601a3 = 0x7f0601a3;
    
    public static final int color7f0601a5 = 0x7f0601a5;
    
    public static final int color7f0601a6 = 0x7f0601a6;
    
    public static final int color7f0601a7 = 0x7f0601a7;
    
    public static final int color7f0601a9 = 0x7f0601a9;
    
    public static final int color7f0601aa = 0x7f0601aa;
    
    public static final int color7f0602c0 = 0x7f0602c0;
    
    public static final int color7f060136 = 0x7f060136;
    
    public static final int color7f060137 = 0x7f060137;
    
    public static final int color7f0602c1 = 0x7f0602c1;
    
    public static final int color7f060138 = 0x7f060138;
    
    public static final int color7f060139 = 0x7f060139;
    
    public static final int color7f06013c = 0x7f06013c;
    
    public static final int color7f060140 = 0x7f060140;
    
    public static final int color7f060142 = 0x7f060142;
    
    public static final int color7f060229 = 0x7f060229;
    
    public static final int color7f06022a = 0x7f06022a;
    
    public static final int color7f06022b = 0x7f06022b;
    
    public static final int color7f06022c = 0x7f06022c;
    
    public static final int color7f06014a = 0x7f06014a;
    
    public static final int color7f06014e = 0x7f06014e;
    
    public static final int color7f06014f = 0x7f06014f;
    
    public static final int color7f060151 = 0x7f060151;
    
    public static final int color7f060153 = 0x7f060153;
    
    public static final int color7f060156 = 0x7f060156;
    
    public static final int color7f060157 = 0x7f060157;
    
    public static final int color7f060158 = 0x7f060158;
    
    public static final int color7f06022d = 0x7f06022d;
    
    public static final int color7f060163 = 0x7f060163;
    
    public static final int color7f060164 = 0x7f060164;
    
    public static final int color7f060166 = 0x7f060166;
    
    public static final int color7f06016b = 0x7f06016b;
    
    public static final int color7f0601ea = 0x7f0601ea;
    
    public static final int color7f0601eb = 0x7f0601eb;
    
    public static final int color7f0601ec = 0x7f0601ec;
    
    public static final int color7f0601f2 = 0x7f0601f2;
    
    public static final int color7f0601f4 = 0x7f0601f4;
    
    public static final int color7f0601f5 = 0x7f0601f5;
    
    public static final int color7f0601f7 = 0x7f0601f7;
    
    public static final int color7f0601f8 = 0x7f0601f8;
    
    public static final int color7f0601fa = 0x7f0601fa;
    
    public static final int color7f0601fb = 0x7f0601fb;
    
    public static final int color7f060201 = 0x7f060201;
    
    public static final int color7f060204 = 0x7f060204;
    
    public static final int color7f060205 = 0x7f060205;
    
    public static final int color7f06020d = 0x7f06020d;
    
    public static final int color7f0602d8 = 0x7f0602d8;
    
    public static final int color7f0602da = 0x7f0602da;
    
    public static final int color7f0602f4 = 0x7f0602f4;
    
    public static final int color7f0601ad = 0x7f0601ad;
    
    public static final int color7f0601b0 = 0x7f0601b0;
    
    public static final int color7f0601b2 = 0x7f0601b2;
    
    public static final int color7f0601b5 = 0x7f0601b5;
    
    public static final int color7f0601b9 = 0x7f0601b9;
    
    public static final int color7f0601ba = 0x7f0601ba;
    
    public static final int color7f0601bb = 0x7f0601bb;
    
    public static final int color7f0601bc = 0x7f0601bc;
    
    public static final int color7f0601be = 0x7f0601be;
    
    public static final int color7f0601c0 = 0x7f0601c0;
    
    public static final int color7f0601c1 = 0x7f0601c1;
    
    public static final int color7f0601c2 = 0x7f0601c2;
    
    public static final int color7f0601c3 = 0x7f0601c3;
    
    public static final int color7f0601c5 = 0x7f0601c5;
    
    public static final int color7f0601c8 = 0x7f0601c8;
    
    public static final int color7f0601cb = 0x7f0601cb;
    
    public static final int color7f0601ce = 0x7f0601ce;
    
    public static final int color7f0601d0 = 0x7f0601d0;
    
    public static final int color7f0601d2 = 0x7f0601d2;
    
    public static final int color7f0601d6 = 0x7f0601d6;
    
    public static final int color7f0601d8 = 0x7f0601d8;
    
    public static final int color7f0601db = 0x7f0601db;
    
    public static final int color7f0601e3 = 0x7f0601e3;
    
    public static final int color7f0601e4 = 0x7f0601e4;
    
    public static final int color7f0601e5 = 0x7f0601e5;
    
    public static final int color7f0601e8 = 0x7f0601e8;
}
