/*
 * Gives each of five constants, L through R, a fixed int that rises in declaration order.
 */
package com.galvimex.gsm.model;

public enum LinePosition {
    L(17), CL(34), C(50), CR(66), R(83);

    public int position;

    LinePosition(int position) {
        this.position = position;
    }
}
