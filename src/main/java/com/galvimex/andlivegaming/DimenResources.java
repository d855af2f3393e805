/*
 * Holds dimension constants in two blocks. The first has thirteen literals, each named after its
 * own hex digits and listed in rising order. The second has thirteen references copied from
 * R.dimen, all lg_ entries, in ASCII order of field name, with no two fields sharing an entry.
 */
package com.galvimex.andlivegaming;

public final class DimenResources {

    /**
     * These values are written out, so they do not change with R.dimen. Each name must keep its
     * value's digits, as dimen7f0800ba holds 0x7f0800ba.
     */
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

    /**
     * Unlike the literals above, each field from here on takes whatever value R.dimen holds for
     * its entry.
     */
    public static final int cornerRadius = R.dimen.lg_cornerRadius;
    public static final int countdownSize = R.dimen.lg_countdownSize;
    public static final int countdown_external_ring_width = R.dimen.lg_countdown_external_ring_width;
    public static final int countdown_internal_ring_width = R.dimen.lg_countdown_internal_ring_width;
    public static final int countdown_shadow_ring_width = R.dimen.lg_countdown_shadow_ring_width;
    public static final int histo_text_padding = R.dimen.lg_histo_text_padding;
    public static final int histo_width = R.dimen.lg_histo_width;
    public static final int padding = R.dimen.lg_padding;
    public static final int percent_text_size = R.dimen.lg_percent_text_size;
    public static final int strokeWidth = R.dimen.lg_strokeWidth;
    public static final int textPadding = R.dimen.lg_textPadding;
    public static final int textSize = R.dimen.lg_textSize;
    public static final int your_answer_text_size = R.dimen.lg_your_answer_text_size;
}
