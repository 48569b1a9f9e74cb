/*
 * Mutable holder for two public int fields, age and gender, with no checks.
 */
package com.telrofen.recogkitandroid;

public class AttributePair {
    public int age;
    public int gender;
}
