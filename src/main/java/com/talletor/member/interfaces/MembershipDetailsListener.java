/*
 * Marker interface with no methods, so implementing it adds no obligations.
 */
package com.talletor.member.interfaces;

public interface MembershipDetailsListener {
}
