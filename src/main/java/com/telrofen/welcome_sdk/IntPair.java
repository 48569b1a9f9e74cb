package com.telrofen.welcome_sdk;

public class IntPair {
    public int first;
    public int second;
}
