package com.talletor.member;

/**
 * Flag set whose defaults leave only showCustomerIdTab on.
 */
public class CommonConfiguration {
    public  boolean optionA = false;
    public boolean optionB = false;
    public  boolean showCustomerIdTab = true;
    public boolean showAccountNumberTab = false;
}
