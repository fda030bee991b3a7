package com.talletor.member;

/**
 * Flag set whose defaults leave only customerIdEnabled on.
 */
public class CommonConfiguration {
    public  boolean cardEnabled = false;
    public boolean cardNumberEnabled = false;
    public  boolean customerIdEnabled = true;
    public boolean accountNumberEnabled = false;
}
