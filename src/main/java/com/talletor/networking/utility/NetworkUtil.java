package com.talletor.networking.utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.util.Base64;

import com.talletor.common.Application;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;

/**
 * Helpers for the request protocol: connectivity, the Base64/UTF-8 encodings, the body hash and
 * key derivation used by the signature and the AES operations, and the device headers.
 */
public class NetworkUtil {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService may return null; that case counts as offline.
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    /**
     * Base64 without line breaks.
     */
    public static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public static byte[] decode(String text) {
        // DEFAULT also accepts line-broken Base64, so this reads what encode writes as well as
        // wrapped input.
        return Base64.decode(text, Base64.DEFAULT);
    }

    public static byte[] toBytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * SHA-256 of the UTF-8 text, Base64 encoded.
     */
    public static String hash(String text) throws NoSuchAlgorithmException {
        return encode(MessageDigest.getInstance("SHA-256").digest(toBytes(text)));
    }

    /**
     * The AES key for request and response bodies: the first 32 characters of the hash of the
     * shared key, i.e. 32 bytes (AES-256) once taken as UTF-8.
     */
    public static String getAesKey(String key) {
        try {
            // SHA-256 gives 32 bytes, which is 44 Base64 characters (43 plus one "="). The first
            // 32 are all ASCII, so they are 32 UTF-8 bytes.
            return hash(key).substring(0, 32);
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Seconds since the epoch.
     */
    public static long currentTimestamp() {
        // Integer division drops the milliseconds; 12345678 ms gives 12345.
        return System.currentTimeMillis() / 1000L;
    }

    public static String getDeviceId() {
        String id = Settings.Secure.getString(Application.getInstance().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // ANDROID_ID can be null; "" keeps the header value non-null.
        return id != null ? id : "";
    }

    /**
     * The first non-loopback IPv4 address in InetAddress text form ("/a.b.c.d"), or null.
     */
    public static String getIpAddress() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    // A 4-byte address is IPv4, so IPv6 addresses are skipped.
                    if (!address.isLoopbackAddress() && address.getAddress().length == 4) {
                        return address.toString();
                    }
                }
            }
        } catch (SocketException | NullPointerException e) {
            return null;
        }
        return null;
    }

    /**
     * Debug logging hook; this build logs nothing.
     */
    public static void log() {
    }
}
