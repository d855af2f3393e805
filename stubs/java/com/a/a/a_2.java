// Stand-in for the crash reporter's kit (obfuscated name), handed to a.a.a.a.f at start-up: does nothing.
package com.a.a;

public class a_2 {
}
