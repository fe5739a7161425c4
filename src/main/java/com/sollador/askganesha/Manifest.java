/*
 * Holds the custom permission name as a constant for code to reference.
 */
package com.sollador.askganesha;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.sollador.askganesha.permission.C2D_MESSAGE";
    }
}
