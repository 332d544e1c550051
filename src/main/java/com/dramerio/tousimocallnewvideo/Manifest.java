/*
 * Holds the package-scoped C2D_MESSAGE permission name as a constant string.
 */
package com.dramerio.tousimocallnewvideo;

public final class Manifest {
    public final static class permission {
        public final static java.lang.String C2D_MESSAGE =
                "com.dramerio.tousimocallnewvideo.permission.C2D_MESSAGE";
    }
}
