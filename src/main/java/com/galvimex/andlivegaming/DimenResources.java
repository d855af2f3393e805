package com.galvimex.andlivegaming;

/**
 * Constants carrying dimension resource id values. Each name matches its value.
 */
public final class DimenResources {

    public static final int dimen7f0800ba = 0x7f0800ba;
    
    public static final int dimen7f0800bb = 0x7f0800bb;
    
    public static final int dimen7f0800bd = 0x7f0800bd;
    
    public static final int dimen7f0800bf = 0x7f0800bf;
    
    public static final int dimen7f0800c1 = 0x7f0800c1;
    
    public static final int dimen7f0800c2 = 0x7f0800c2;
    
    public static final int dimen7f0800c3 = 0x7f0800c3;
    
    public static final int dimen7f0800c4 = 0x7f0800c4;
    
    public static final int dimen7f0800c5 = 0x7f0800c5;
    
    public static final int dimen7f0800de = 0x7f0800de;
    
    public static final int dimen7f0800df = 0x7f0800df;
    
    public static final int dimen7f0800e0 = 0x7f0800e0;
    
    public static final int dimen7f0800e1 = 0x7f0800e1;
}
