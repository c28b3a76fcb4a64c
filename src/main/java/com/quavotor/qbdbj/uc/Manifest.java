/*
 * Holds two custom permission names as string constants, nested in a class named permission for
 * lookup.
 */
package com.quavotor.qbdbj.uc;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String MMOAUTH_CALLBACK="net.valvivex.sgz15.uc.permission.MMOAUTH_CALLBACK";
        public static final java.lang.String MM_MESSAGE="net.valvivex.sgz15.uc.permission.MM_MESSAGE";
    }
}
