/*
 * Looks for executables on the PATH.
 */
package com.sv.base_params.utils;

import java.io.File;

public class SystemUtils {

    /**
     * Splits PATH on colons and returns true at the first directory holding a file of that name,
     * or false when PATH is unset.
     */
    public static boolean hasBinary(String binaryName) {
        String path = System.getenv("PATH");
        if (path == null) {
            return false;
        }
        for (String dir : path.split(":")) {
            if (new File(dir, binaryName).exists()) {
                return true;
            }
        }
        return false;
    }

}
