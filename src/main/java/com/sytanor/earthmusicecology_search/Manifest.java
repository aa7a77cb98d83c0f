/*
 * Holds the package-qualified name of the C2D_MESSAGE permission as a compile-time constant.
 */
package com.sytanor.earthmusicecology_search;

public final class Manifest
{

    public Manifest()
    {
    }

    public static final class permission
    {

        public static final String C2D_MESSAGE = "com.sytanor.earthmusicecology_search.permission.C2D_MESSAGE";
    }
}
