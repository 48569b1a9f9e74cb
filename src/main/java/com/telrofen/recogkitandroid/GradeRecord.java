/*
 * Plain record of public char and int fields, all zero until they are assigned.
 */
package com.telrofen.recogkitandroid;

public class GradeRecord {
    public char grade;
    public int level;
    
    public int confidence;
    public int offset;
    public int count;
    public char letter;
    
    public int  width;
}
