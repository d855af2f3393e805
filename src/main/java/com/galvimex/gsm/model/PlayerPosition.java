/*
 * Gives each of seven constants, GK through A, a fixed int that rises in declaration order.
 */
package com.galvimex.gsm.model;

public enum PlayerPosition {
    GK(2), D1(8), D2(16), DM(22), M(34), AM(40), A(48);

    public int position;

    PlayerPosition(int position) {
        this.position = position;
    }
}
