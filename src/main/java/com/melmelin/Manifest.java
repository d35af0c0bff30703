/*
 * Holds one permission name as a string constant, nested under the class permission.
 */
package com.melmelin;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.melmelin.gcm.permission.C2D_MESSAGE";
    }
}
