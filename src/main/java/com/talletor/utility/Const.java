package com.talletor.utility;

/**
 * Paths and packages the root checks look at, for an Android file system. Only the fixed Android
 * locations are listed: the host's own PATH is not added, so a desktop JVM's /bin/su or
 * /usr/bin/su is never mistaken for a rooted phone.
 */
final class Const {

    /**
     * Directories where an su binary is found on rooted phones; each ends with "/" because the
     * native check appends the file name directly.
     */
    private static final String[] SU_PATHS = {
            "/data/local/",
            "/data/local/bin/",
            "/data/local/xbin/",
            "/sbin/",
            "/su/bin/",
            "/system/bin/",
            "/system/bin/.ext/",
            "/system/bin/failsafe/",
            "/system/sd/xbin/",
            "/system/usr/we-need-root/",
            "/system/xbin/",
            "/system_ext/bin/",
            "/product/bin/",
            "/vendor/bin/",
            "/vendor/xbin/",
            "/odm/bin/",
            "/cache/",
            "/data/",
            "/dev/"
    };

    /** Mount points that are read-only on a phone that has not been rooted. */
    static final String[] READ_ONLY_PATHS = {
            "/system",
            "/system/bin",
            "/system/sbin",
            "/system/xbin",
            "/vendor/bin",
            "/sbin",
            "/etc"
    };

    /** Packages of root managers and su apps. */
    static final String[] ROOT_APP_PACKAGES = {
            "com.topjohnwu.magisk",
            "eu.chainfire.supersu",
            "com.noshufou.android.su",
            "com.noshufou.android.su.elite",
            "com.koushikdutta.superuser",
            "com.thirdparty.superuser",
            "com.yellowes.su",
            "com.kingroot.kinguser",
            "com.kingo.root",
            "com.smedialink.oneclickroot",
            "com.zhiqupk.root.global",
            "com.alephzain.framaroot"
    };

    /**
     * Holds only constants and is never instantiated.
     */
    private Const() {
    }

    /**
     * Hands out a copy, so a caller that edits the array cannot change the paths seen by later
     * checks.
     */
    static String[] getPaths() {
        return SU_PATHS.clone();
    }
}
