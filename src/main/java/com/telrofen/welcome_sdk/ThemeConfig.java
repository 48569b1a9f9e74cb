package com.telrofen.welcome_sdk;

public class ThemeConfig {
    public int first;
    public int second;
}
