package com.talletor.member;

/**
 * Flag set whose defaults leave only optionC on.
 */
public class CommonConfiguration {
    public  boolean optionA = false;
    public boolean optionB = false;
    public  boolean optionC = true;
    public boolean optionD = false;
}
