// Stand-in for the platform that loads the plug-in.
package com.talrarex.util;

public class Tools {

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
