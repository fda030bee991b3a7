/*
 * Runs separate checks for signs that the device is rooted. Each check looks for any match: a
 * named file in known directories, risky system property values, read-write mounts on paths
 * expected to be read-only, installed packages from a list, a "su" found by "which", or a native
 * path check. The static checks need no state, while checkForPackages uses the stored Context and
 * checkForRootNative passes logDebugMessages to the native side. Command and lookup failures that
 * the code catches are treated as no match.
 */
package com.talletor.utility;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Scanner;

class RootBeer {
    private final Context context;

    /**
     * Passed to the native checker before each native check; the only assignment is this
     * initializer, so it is always true.
     */
    private boolean logDebugMessages = true;

    public RootBeer(Context context) {
        this.context = context;
    }

    /**
     * Checks every directory from Const.getPaths and keeps looping after a hit, so the result is
     * true if any directory contains the file.
     */
    public static boolean checkForBinary(String filename) {
        boolean result = false;
        String []pathArray = Const.getPaths();
        for(String path : pathArray) {
            boolean fileExists = new File(path, filename).exists();
            if(fileExists) {
                result = true;
            }
        }
        return result;
    }

    private static String[] getProps() {
        String[] lines = null;
        try {
            Process process = Runtime.getRuntime().exec("getprop");
            InputStream inputStream = process.getInputStream();
            if (inputStream == null) {
                return null;
            }
            // The "\\A" delimiter makes Scanner return the whole stream as one token; empty output
            // throws NoSuchElementException, which is caught so the method returns null.
            String propval = new Scanner(inputStream).useDelimiter("\\A").next();
            lines = propval.split("\n");
        } catch(IOException e) {
        } catch (NoSuchElementException e) {
        }
        return lines;
    }

    private static String[] getMounts() {
        String[] lines = null;
        try {
            Process process = Runtime.getRuntime().exec("mount");
            InputStream inputStream = process.getInputStream();
            if (inputStream == null) {
                return null;
            }
            String propval = new Scanner(inputStream).useDelimiter("\\A").next();
            lines = propval.split("\n");
        } catch(IOException e) {
        } catch (NoSuchElementException e) {
        }
        return lines;
    }

    /**
     * Each name is looked up with flags 0, and NameNotFoundException means the package is not
     * installed; any one found makes the result true, and an empty list returns false.
     */
    final boolean checkForPackages(List<String> packageNames) {
        PackageManager pm = context.getPackageManager();

        boolean result=false;
        for(String packageName : packageNames) {
            try {
                pm.getPackageInfo(packageName, 0);
                result=true;
            } catch(PackageManager.NameNotFoundException e) {
            }
        }
        return result;
    }

    public static boolean checkForDangerousProps() {
        final Map<String, String> dangerousProps = new HashMap<>();
        dangerousProps.put("ro.debuggable", "1");
        dangerousProps.put("ro.secure", "0");

        boolean result = false;
        String[] lines = getProps();
        if(lines == null) {
            return false;
        }

        // Matching is by substring on getprop lines of the form "[key]: [value]"; for example
        // "[ro.secure]: [0]" contains both "ro.secure" and "[0]", so it sets the result.
        for(String line : lines) {
            for(String key : dangerousProps.keySet()) {
                if(line.contains(key)) {
                    String badValue = dangerousProps.get(key);
                    badValue="["+badValue+"]";
                    if(line.contains(badValue)) {
                        result = true;
                    }
                }
            }
        }
        return result;
    }

    public static boolean checkForRwPaths() {
        boolean result = false;
        String[] lines = getMounts();
        if(lines == null) {
            return false;
        }

        // Each mount line is split on single spaces, and lines with fewer than four fields are
        // skipped. For "rootfs /system ext4 rw,seclabel 0 0", the mount point is "/system" and the
        // options are "rw,seclabel", which sets the result if "/system" is in
        // Const.READ_ONLY_PATHS.
        for(String line : lines) {
            String[] args = line.split(" ");
            if (args.length < 4) {
                continue;
            }

            String mountPoint = args[1];
            String mountOptions = args[3];

            for (String pathToCheck : Const.READ_ONLY_PATHS) {
                if (mountPoint.equalsIgnoreCase(pathToCheck)) {
                    for (String option : mountOptions.split(",")) {
                        if (option.equalsIgnoreCase("rw")) {
                            result = true;
                        }
                    }
                }
            }
        }
        return result;
    }

    public static boolean checkForSuBinary() {
        boolean result = false;
        Process process = null;
        try {
            // Any line of output means "which" found su on the PATH; any Throwable yields false,
            // and the process is destroyed whether or not the command succeeded.
            process = Runtime.getRuntime().exec(new String[] {"which", "su"});
            BufferedReader in = new BufferedReader(new InputStreamReader(
                    process.getInputStream()));
            if(in.readLine() != null) {
                result = true;
            }
        } catch (Throwable t) {
            result = false;
        } finally{
            if(process != null) {
                process.destroy();
            }
        }
        return result;
    }

    /**
     * Returns false when the native library did not load. Otherwise it builds candidate paths and
     * returns true only if the native check returns a positive number.
     */
    public final boolean checkForRootNative() {
        RootBeerNative rootBeerNative = new RootBeerNative();
        if(!rootBeerNative.isLoaded()) {
            return false;
        }

        String []pathArray = Const.getPaths();
        String []executableFullPathArray = new String[pathArray.length];
        for(int i = 0; i < executableFullPathArray.length; i++) {
            // This is plain concatenation, so each directory string needs a trailing separator for
            // the result to name a file inside it.
            executableFullPathArray[i] = pathArray[i] + "su";
        }

        RootBeerNative rootBeerNativeObj = new RootBeerNative();
        try {
            rootBeerNativeObj.setLogDebugMessages(this.logDebugMessages);
            int result = rootBeerNativeObj.checkForRoot(executableFullPathArray);
            if(result > 0) {
                return true;
            }
        } catch(UnsatisfiedLinkError e) {
        }
        return false;
    }
}
