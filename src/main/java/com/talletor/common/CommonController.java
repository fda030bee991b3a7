package com.talletor.common;

/**
 * The client's credentials for the backend: the AES key of the encrypted fields and bodies, the
 * HMAC key of the request signature, the API key and client id sent in the headers, and the
 * program id. These are this build's development values; the backend stand-in holds the same.
 */
public class CommonController {

    public static String encryptionKey;
    public static String secretKey;
    public static String apiKey;
    public static String clientId;
    public static String programId;

    /**
     * Every field stays null until this runs, so it must be called before the first request is
     * built or signed.
     */
    public static void init() {
        encryptionKey = "devbuild-field-key-0123456789abc";
        secretKey = "devbuild-hmac-secret-key";
        apiKey = "devbuild-api-key";
        clientId = "devbuild-android";
        programId = "de700000-0000-4000-8000-000000000001";
    }
}
