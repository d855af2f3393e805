/*
 * Mutable holder for three int values that are set by the constructor and may be reassigned
 * directly afterwards.
 */
package com.galvimex.andcafhub.bo;

public final class IntTriple {
    
    public int first;
    public int second;
    public int third;
    
    public IntTriple(int first, int second, int third) {
        super();
        this.first  = first;
        this.second = second;
        this.third  = third;
    }
    
}
