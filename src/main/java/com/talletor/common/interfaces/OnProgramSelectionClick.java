/*
 * Declares no methods, so implementing it requires nothing and adds no behaviour.
 */
package com.talletor.common.interfaces;

public interface OnProgramSelectionClick {
}
