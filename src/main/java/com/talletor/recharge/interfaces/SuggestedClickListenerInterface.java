/*
 * Marker interface with no methods, so implementers have nothing to provide.
 */
package com.talletor.recharge.interfaces;

public interface SuggestedClickListenerInterface
{
}
