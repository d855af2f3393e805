package com.galvimex.andlivegaming;

/**
 * Constants carrying string resource id values. Each name repeats its own hex value.
 */
public final class StringResources {

    public static final int string7f0d0078 = 0x7f0d0078;
    
    public static final int string7f0d007a = 0x7f0d007a;
    
    public static final int string7f0d007b = 0x7f0d007b;

    public static final int string7f0d007c = 0x7f0d007c;
    
    public static final int string7f0d007f = 0x7f0d007f;
    
    public static final int string7f0d0080 = 0x7f0d0080;
    
    public static final int string7f0d0081 = 0x7f0d0081;
    
    public static final int string7f0d0082 = 0x7f0d0082;
    
    public static final int string7f0d0083 = 0x7f0d0083;
    
    public static final int string7f0d008c = 0x7f0d008c;
    
    public static final int string7f0d008e = 0x7f0d008e;

    public static final int string7f0d008f = 0x7f0d008f;
    
    public static final int string7f0d0090 = 0x7f0d0090;
    
    public static final int string7f0d00a5 = 0x7f0d00a5;
    
    public static final int string7f0d00a9 = 0x7f0d00a9;
    
    public static final int string7f0d00b1 = 0x7f0d00b1;
    
    public static final int string7f0d00be = 0x7f0d00be;

    public static final int string7f0d0076 = 0x7f0d0076;

    public static final int string7f0d0077 = 0x7f0d0077;
}
