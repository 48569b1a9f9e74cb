package com.telrofen.welcome_sdk;

public class CharEntry {
    public char symbol;
    public int position;
}
