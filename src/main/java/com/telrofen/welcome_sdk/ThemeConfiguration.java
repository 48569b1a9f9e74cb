package com.telrofen.welcome_sdk;

public class ThemeConfiguration {
    public int id;
    public int flags;
    public int size;
    public int offset;
    public int length;
    public char startChar;
    public char endChar;
}
