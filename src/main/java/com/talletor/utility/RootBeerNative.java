/*
 * Loads the "tool-checker" native library once during class initialization and records whether
 * that succeeded; callers check isLoaded before using the two native methods.
 */
package com.talletor.utility;

class RootBeerNative {

    static
    {
        try {
            System.loadLibrary("tool-checker");
            loaded = true;
        }
        catch(UnsatisfiedLinkError e) {
        }
    }

    private static boolean loaded;

    public static boolean isLoaded() {
        return loaded;
    }

    public native int checkForRoot(final Object myArray[]);
    public native int setLogDebugMessages(boolean result);
}
