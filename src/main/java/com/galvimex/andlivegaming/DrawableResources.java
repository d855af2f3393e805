package com.galvimex.andlivegaming;

/**
 * Constants carrying drawable resource id values. Each name matches its value.
 */
public final class DrawableResources {
    
    public static final int drawable7f02005e = 0x7f02005e;

    public static final int drawable7f02005f = 0x7f02005f;
    
    public static final int drawable7f020097 = 0x7f020097;
    
    public static final int drawable7f020098 = 0x7f020098;
    
    public static final int drawable7f0200a0 = 0x7f0200a0;
    
    public static final int drawable7f0200a1 = 0x7f0200a1;
    
    public static final int drawable7f020117 = 0x7f020117;
    
    public static final int drawable7f020149 = 0x7f020149;

    public static final int drawable7f020157 = 0x7f020157;
    
    public static final int drawable7f020158 = 0x7f020158;
    
    public static final int drawable7f020159 = 0x7f020159;
    
    public static final int drawable7f020181 = 0x7f020181;
    
    public static final int drawable7f0201b2 = 0x7f0201b2;
    
    public static final int drawable7f0201ce = 0x7f0201ce;
}
