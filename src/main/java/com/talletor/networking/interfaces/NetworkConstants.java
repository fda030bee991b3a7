package com.talletor.networking.interfaces;

/**
 * Tags of the debug log entries written while building the request signature.
 */
public interface NetworkConstants {
    Integer LOG_ENCODED = 1;
    Integer LOG_SIGNATURE_INPUT = 2;
}
