package com.telrofen.welcome_sdk;

public class Counter {
    public int count;
}
