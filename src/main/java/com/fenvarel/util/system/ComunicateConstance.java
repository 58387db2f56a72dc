/*
 * Holds one semicolon separator constant; the private constructor prevents instances.
 */
package com.fenvarel.util.system;

public final class ComunicateConstance {

    private ComunicateConstance() {
    }

    public static final String SMSSep = ";";
}
