/*
 * Holds two kinds of public static data: int constants from 0 to 64 that serve as array positions,
 * and int arrays whose entries such positions select. Nothing in the declarations ties a constant
 * to one array, so any array can be indexed by any constant; attrsa[valueA1], for example, yields
 * attrsa's entry at position 11, 2130968964, and the pairing that makes a read meaningful lives in
 * the reading code. All fields are assigned once, in the order written, when the class is first
 * initialized, and since none is final, any code may later reassign a constant or overwrite an
 * array element and so change what every later reader sees. Each array with two or more entries
 * lists them in strictly ascending order, and one entry value may appear in several arrays at
 * different positions.
 */
package app.resources;

/**
 * Styleable attribute arrays and the index constants used to read values out of them.
 */
public final class ResourceIds {

    /**
     * Position 17 is valid only for an array of at least 18 entries: attrsa (29) and attrsA (22)
     * can take it, while attrse (6) would throw ArrayIndexOutOfBoundsException. valueG1 and
     * valueh7 hold the same number, so the value alone cannot tell which constant a reader used.
     */
    public static int valueA0 = 17;

    /**
     * Position 11 selects 2130968964 in attrsa, while attrsv3 has only 10 entries (last position
     * 9) and cannot take it.
     */
    public static int valueA1 = 11;

    public static int valueA2 = 2;

    /**
     * valueA3 through valueD3 hold 6 to 9, while valueF3 through valueO3 start again at 0 and
     * count up to 9 in letter order.
     */
    public static int valueA3 = 6;

    public static int valueA5 = 10;

    /**
     * Zero addresses the first entry of any non-empty array, so it is the one position that fits
     * even single-entry arrays such as attrsb; in the empty attrsd even position 0 throws. Many
     * other constants, valueD, valueN and valueP among them, also hold 0.
     */
    public static int valueA6 = 0;

    /**
     * Position 36 needs at least 37 entries, which only the larger arrays reach, for instance
     * attrsj0 (42), attrsP6 (65) and attrsK2 (76); attrsA, at 22 entries, would throw. valueA7
     * through valueS7 rise by one per letter, from 36 to 54.
     */
    public static int valueA7 = 36;

    /**
     * valueA0 through valueU0 rise by exactly one per letter, from 17 to 37, so each needs an
     * array one entry longer than the one before it, up to 38 entries for valueU0.
     */
    public static int valueB0 = 18;

    public static int valueB1 = 12;

    public static int valueB3 = 7;

    public static int valueB6 = 1;

    public static int valueB7 = 37;

    public static int valueC0 = 19;

    public static int valueC1 = 13;

    public static int valueC3 = 8;

    public static int valueC6 = 2;

    public static int valueC7 = 38;

    /**
     * Like every field here this is static but not final, so it is not a compile-time constant:
     * readers fetch its current value at run time rather than having 0 copied into their own code,
     * and it cannot serve as a case label in a switch statement.
     */
    public static int valueD = 0;

    public static int valueD0 = 20;

    public static int valueD1 = 14;

    public static int valueD3 = 9;

    public static int valueD6 = 3;

    public static int valueD7 = 39;

    /**
     * valueD through valueJ count 0 to 6 in letter order, so an array read at all seven positions
     * needs at least 7 entries; attrsz, with exactly 7, takes every one, while attrsh, with 6,
     * would throw at valueJ.
     */
    public static int valueE = 1;

    public static int valueE0 = 21;

    public static int valueE1 = 15;

    public static int valueE5 = 0;

    public static int valueE6 = 4;

    public static int valueE7 = 40;

    public static int valueF = 2;

    public static int valueF0 = 22;

    public static int valueF1 = 16;

    public static int valueF3 = 0;

    /**
     * valueF4 through valueP4 count 0 to 10 in letter order and, for the letters F through O, hold
     * the same numbers as the constants ending in 3, so valueF3 and valueF4, both 0, address the
     * same entry of whatever array they index.
     */
    public static int valueF4 = 0;

    public static int valueF5 = 1;

    public static int valueF6 = 5;

    public static int valueF7 = 41;

    public static int valueG = 3;

    public static int valueG0 = 23;

    public static int valueG1 = 17;

    public static int valueG3 = 1;

    public static int valueG4 = 1;

    public static int valueG5 = 2;

    public static int valueG6 = 6;

    public static int valueG7 = 42;

    public static int valueH = 4;

    public static int valueH0 = 24;

    public static int valueH1 = 18;

    public static int valueH3 = 2;

    public static int valueH4 = 2;

    public static int valueH5 = 3;

    public static int valueH6 = 7;

    public static int valueH7 = 43;

    public static int valueI = 5;

    public static int valueI0 = 25;

    public static int valueI1 = 19;

    public static int valueI3 = 3;

    public static int valueI4 = 3;

    public static int valueI5 = 4;

    public static int valueI6 = 8;

    public static int valueI7 = 44;

    public static int valueJ = 6;

    public static int valueJ0 = 26;

    public static int valueJ3 = 4;

    public static int valueJ4 = 4;

    public static int valueJ5 = 5;

    public static int valueJ6 = 9;

    public static int valueJ7 = 45;

    public static int valueK0 = 27;

    public static int valueK1 = 0;

    public static int valueK3 = 5;

    public static int valueK4 = 5;

    public static int valueK5 = 6;

    public static int valueK6 = 10;

    public static int valueK7 = 46;

    public static int valueL0 = 28;

    public static int valueL1 = 1;

    public static int valueL3 = 6;

    public static int valueL4 = 6;

    public static int valueL5 = 7;

    public static int valueL6 = 12;

    public static int valueL7 = 47;

    public static int valueM0 = 29;

    public static int valueM3 = 7;

    public static int valueM4 = 7;

    public static int valueM6 = 14;

    public static int valueM7 = 48;

    public static int valueN = 0;

    public static int valueN0 = 30;

    public static int valueN3 = 8;

    public static int valueN4 = 8;

    public static int valueN7 = 49;

    public static int valueO0 = 31;

    public static int valueO3 = 9;

    public static int valueO4 = 9;

    public static int valueO6 = 0;

    public static int valueO7 = 50;

    public static int valueP = 0;

    public static int valueP0 = 32;

    public static int valueP4 = 10;

    public static int valueP7 = 51;

    /**
     * valueQ through valueZ hold 1 to 10 in letter order after valueP at 0, so valueZ (10) needs
     * an array of at least 11 entries, such as attrsa or attrsL, which has exactly 11.
     */
    public static int valueQ = 1;

    public static int valueQ0 = 33;

    public static int valueQ2 = 0;

    public static int valueQ3 = 0;

    public static int valueQ6 = 0;

    public static int valueQ7 = 52;

    public static int valueR = 2;

    public static int valueR0 = 34;

    public static int valueR2 = 1;

    public static int valueR3 = 1;

    public static int valueR6 = 1;

    public static int valueR7 = 53;

    public static int valueS = 3;

    public static int valueS0 = 35;

    public static int valueS2 = 2;

    public static int valueS3 = 2;

    public static int valueS6 = 2;

    public static int valueS7 = 54;

    public static int valueT = 4;

    public static int valueT0 = 36;

    public static int valueT2 = 3;

    public static int valueT3 = 3;

    public static int valueT5 = 0;

    public static int valueT6 = 3;

    public static int valueT7 = 57;

    public static int valueU = 5;

    public static int valueU0 = 37;

    public static int valueU3 = 4;

    public static int valueU6 = 4;

    public static int valueU7 = 58;

    public static int valueV = 6;

    public static int valueV0 = 39;

    public static int valueV3 = 5;

    public static int valueV5 = 0;

    public static int valueV6 = 5;

    public static int valueV7 = 59;

    public static int valueW = 7;

    public static int valueW0 = 40;

    public static int valueW2 = 0;

    public static int valueW3 = 6;

    public static int valueW5 = 1;

    public static int valueW6 = 6;

    public static int valueW7 = 60;

    public static int valueX = 8;

    public static int valueX0 = 41;

    public static int valueX3 = 10;

    public static int valueX5 = 2;

    public static int valueX6 = 7;

    public static int valueX7 = 61;

    public static int valueY = 9;

    public static int valueY1 = 0;

    public static int valueY2 = 0;

    public static int valueY3 = 11;

    public static int valueY4 = 0;

    public static int valueY6 = 8;

    public static int valueY7 = 62;

    public static int valueZ = 10;

    public static int valueZ0 = 0;

    public static int valueZ1 = 1;

    public static int valueZ2 = 1;

    public static int valueZ5 = 0;

    public static int valueZ6 = 9;

    /**
     * 63 is one below valuea8 (64); both fit only attrsP6, attrsK2 and the arrays of over a
     * hundred entries (attrsB, attrsO1, attrsP1, attrsR1), and every other array would throw on
     * them.
     */
    public static int valueZ7 = 63;

    public static int valuea0 = 11;

    public static int valuea1 = 1;

    public static int valuea3 = 2;

    public static int valuea4 = 0;

    public static int valuea6 = 1;

    /**
     * valuea7 through valuez7 rise by one per letter from 10 to 35, and valueA7 continues at 36,
     * so the constants ending in 7 run upward from 10 without repeating a value.
     */
    public static int valuea7 = 10;

    /**
     * 64 is the largest constant here; attrsP6 has 65 entries, so 64 is exactly its last valid
     * position, and the constant fits no array shorter than that.
     */
    public static int valuea8 = 64;

    public static int valueb0 = 12;

    public static int valueb1 = 2;

    public static int valueb2 = 0;

    public static int valueb3 = 3;

    public static int valueb4 = 1;

    public static int valueb6 = 2;

    public static int valueb7 = 11;

    public static int valuec0 = 13;

    public static int valuec1 = 3;

    public static int valuec2 = 1;

    public static int valuec3 = 4;

    public static int valuec6 = 3;

    public static int valuec7 = 12;

    public static int valuec8 = 0;

    public static int valued0 = 14;

    public static int valued1 = 4;

    public static int valued2 = 2;

    public static int valued3 = 5;

    public static int valued4 = 0;

    public static int valued6 = 4;

    public static int valued7 = 13;

    public static int valued8 = 1;

    public static int valuee0 = 15;

    public static int valuee1 = 5;

    public static int valuee2 = 3;

    public static int valuee3 = 6;

    public static int valuee4 = 1;

    public static int valuee5 = 0;

    public static int valuee6 = 5;

    public static int valuee7 = 14;

    public static int valuee8 = 2;

    public static int valuef0 = 16;

    public static int valuef1 = 6;

    public static int valuef2 = 4;

    public static int valuef3 = 7;

    public static int valuef6 = 6;

    public static int valuef7 = 15;

    public static int valueg2 = 5;

    public static int valueg3 = 8;

    public static int valueg4 = 0;

    public static int valueg6 = 7;

    public static int valueg7 = 16;

    public static int valueh2 = 6;

    public static int valueh3 = 9;

    public static int valueh4 = 1;

    public static int valueh5 = 0;

    public static int valueh6 = 8;

    public static int valueh7 = 17;

    public static int valuei0 = 3;

    public static int valuei1 = 0;

    public static int valuei2 = 7;

    public static int valuei3 = 10;

    public static int valuei5 = 1;

    public static int valuei6 = 9;

    public static int valuei7 = 18;

    public static int valuej1 = 1;

    /**
     * valueb2 through valuei2 count 0 to 7 in letter order, and valuej2 through valuen2 then count
     * 16 to 20.
     */
    public static int valuej2 = 16;

    public static int valuej3 = 11;

    public static int valuej4 = 0;

    public static int valuej5 = 2;

    public static int valuej6 = 10;

    public static int valuej7 = 19;

    public static int valuek0 = 0;

    public static int valuek2 = 17;

    public static int valuek3 = 12;

    public static int valuek4 = 1;

    public static int valuek5 = 3;

    public static int valuek6 = 11;

    public static int valuek7 = 20;

    /**
     * valuel through values count 0 to 7 in letter order, and valuev and valuew then start again
     * at 0 and 1.
     */
    public static int valuel = 0;

    public static int valuel0 = 1;

    public static int valuel1 = 0;

    public static int valuel2 = 18;

    public static int valuel3 = 13;

    public static int valuel4 = 2;

    public static int valuel5 = 4;

    public static int valuel6 = 12;

    public static int valuel7 = 21;

    public static int valuem = 1;

    public static int valuem0 = 3;

    public static int valuem1 = 1;

    public static int valuem2 = 19;

    public static int valuem3 = 14;

    public static int valuem5 = 5;

    public static int valuem6 = 13;

    public static int valuem7 = 22;

    public static int valuen = 2;

    public static int valuen0 = 4;

    public static int valuen1 = 2;

    public static int valuen2 = 20;

    public static int valuen3 = 15;

    public static int valuen4 = 0;

    public static int valuen5 = 6;

    public static int valuen6 = 14;

    public static int valuen7 = 23;

    public static int valueo = 3;

    public static int valueo0 = 5;

    public static int valueo2 = 23;

    public static int valueo3 = 16;

    public static int valueo4 = 1;

    public static int valueo5 = 7;

    public static int valueo6 = 15;

    public static int valueo7 = 24;

    public static int valuep = 4;

    public static int valuep0 = 6;

    public static int valuep1 = 0;

    public static int valuep2 = 24;

    public static int valuep3 = 19;

    public static int valuep4 = 2;

    public static int valuep5 = 8;

    public static int valuep6 = 16;

    public static int valuep7 = 25;

    public static int valueq = 5;

    public static int valueq0 = 7;

    public static int valueq1 = 1;

    public static int valueq3 = 20;

    public static int valueq5 = 9;

    public static int valueq6 = 17;

    public static int valueq7 = 26;

    public static int valuer = 6;

    public static int valuer0 = 8;

    public static int valuer1 = 2;

    public static int valuer2 = 0;

    public static int valuer6 = 18;

    public static int valuer7 = 27;

    public static int values = 7;

    public static int values0 = 9;

    public static int values1 = 3;

    public static int values3 = 0;

    public static int values4 = 0;

    public static int values5 = 0;

    public static int values6 = 19;

    public static int values7 = 28;

    public static int valuet0 = 10;

    public static int valuet1 = 4;

    public static int valuet2 = 0;

    public static int valuet3 = 1;

    public static int valuet4 = 1;

    public static int valuet5 = 1;

    public static int valuet6 = 20;

    public static int valuet7 = 29;

    public static int valueu0 = 11;

    public static int valueu1 = 5;

    public static int valueu2 = 1;

    public static int valueu3 = 2;

    public static int valueu4 = 2;

    public static int valueu5 = 2;

    public static int valueu6 = 21;

    public static int valueu7 = 30;

    public static int valuev = 0;

    public static int valuev0 = 12;

    public static int valuev1 = 6;

    public static int valuev5 = 3;

    public static int valuev6 = 22;

    public static int valuev7 = 31;

    public static int valuew = 1;

    public static int valuew0 = 13;

    public static int valuew1 = 7;

    public static int valuew3 = 1;

    public static int valuew5 = 4;

    public static int valuew6 = 23;

    public static int valuew7 = 32;

    public static int valuex0 = 14;

    public static int valuex1 = 8;

    public static int valuex3 = 2;

    public static int valuex5 = 5;

    public static int valuex6 = 24;

    public static int valuex7 = 33;

    public static int valuey0 = 15;

    public static int valuey1 = 9;

    public static int valuey2 = 0;

    public static int valuey3 = 3;

    public static int valuey5 = 6;

    public static int valuey6 = 25;

    public static int valuey7 = 34;

    public static int valuez0 = 16;

    public static int valuez1 = 10;

    public static int valuez2 = 1;

    public static int valuez3 = 4;

    public static int valuez5 = 9;

    public static int valuez7 = 35;

    /**
     * 29 entries, so only positions 0 through 28 are valid. Five entries reappear in attrse, two
     * at the same positions (2130968655 at 0, 2130968662 at 1) and three at different ones:
     * 2130969153 is at 13 here but at 3 there, so a position that is right for one array cannot be
     * carried over to the other.
     */
    public static int[] attrsa = {2130968655, 2130968662, 2130968663, 2130968882, 2130968883, 2130968884, 2130968885, 2130968886, 2130968887, 2130968934, 2130968963, 2130968964, 2130969011, 2130969153, 2130969162, 2130969169, 2130969170, 2130969173, 2130969201, 2130969232, 2130969364, 2130969491, 2130969629, 2130969646, 2130969647, 2130969837, 2130969841, 2130970029, 2130970041};

    /**
     * A single entry: position 0 is the only valid subscript, and any constant above zero, such as
     * valueB6 (1), throws.
     */
    public static int[] attrsb = {16842931};

    public static int[] attrsc = {16843071};

    /**
     * Empty: its length is 0, every subscript including 0 throws ArrayIndexOutOfBoundsException,
     * and a loop over it runs no times, so code reading it has to check the length first.
     */
    public static int[] attrsd = {};

    /**
     * Six entries, positions 0 through 5; 2130968838 at position 2 is the only one not also found
     * in attrsa.
     */
    public static int[] attrse = {2130968655, 2130968662, 2130968838, 2130969153, 2130969841, 2130970041};

    public static int[] attrsf = {2130969046, 2130969210};

    public static int[] attrsg = {16842994, 2130968733, 2130968735, 2130969349, 2130969350, 2130969486, 2130969775, 2130969783};

    /**
     * Holds the same six values in the same order as attrsO5, but the two initializers build
     * separate arrays: attrsh == attrsO5 is false while Arrays.equals on them is true, and writing
     * attrsh[0] leaves attrsO5 unchanged.
     */
    public static int[] attrsh = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};

    public static int[] attrsi = {16842960, 16843161};

    public static int[] attrsj = {16843161, 16843849, 16843850, 16843851};

    /**
     * Eight entries; 2130969011 sits at position 3 here, at 12 in attrsa and at 1 in attrsL, so a
     * shared value does not keep one position across arrays.
     */
    public static int[] attrsk = {16842964, 16843919, 16844096, 2130969011, 2130969047, 2130969339, 2130969340, 2130969829};

    public static int[] attrst = {2130969821, 2130969822, 2130969825, 2130969826};

    public static int[] attrsu = {2130969334, 2130969335};

    public static int[] attrsx = {16843033, 2130969810, 2130970027, 2130970028};

    public static int[] attrsy = {16843074, 2130970023, 2130970024, 2130970025};

    public static int[] attrsz = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};

    /**
     * 22 entries, positions 0 through 21. Its first entry, 16842804, also opens attrsz, attrsj0,
     * attrsm4, attrsb8 and attrsg8, so position 0 reads the same value from each of these six
     * arrays.
     */
    public static int[] attrsA = {16842804, 2130968646, 2130968647, 2130968648, 2130968649, 2130968650, 2130968976, 2130968977, 2130968979, 2130968980, 2130968982, 2130968983, 2130968984, 2130968985, 2130969014, 2130969104, 2130969129, 2130969138, 2130969259, 2130969342, 2130969892, 2130969945};

    /**
     * Well over a hundred entries; the two smaller values come first and the rest follow in
     * ascending order. Inserting a value anywhere but the end moves every later entry up one
     * position, so any position that counted past the insertion point then reads a different
     * entry.
     */
    public static int[] attrsB = {16842839, 16842926, 2130968579, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593, 2130968594, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968612, 2130968613, 2130968614, 2130968619, 2130968620, 2130968621, 2130968622, 2130968623, 2130968644, 2130968693, 2130968725, 2130968726, 2130968727, 2130968728, 2130968729, 2130968743, 2130968744, 2130968781, 2130968791, 2130968846, 2130968847, 2130968848, 2130968849, 2130968850, 2130968851, 2130968853, 2130968861, 2130968862, 2130968869, 2130968899, 2130968959, 2130968960, 2130968961, 2130968965, 2130968967, 2130968988, 2130968994, 2130969002, 2130969003, 2130969007, 2130969169, 2130969194, 2130969345, 2130969346, 2130969347, 2130969348, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969584, 2130969585, 2130969586, 2130969628, 2130969630, 2130969659, 2130969662, 2130969663, 2130969664, 2130969702, 2130969717, 2130969722, 2130969723, 2130969800, 2130969802, 2130969853, 2130969903, 2130969905, 2130969906, 2130969907, 2130969909, 2130969910, 2130969911, 2130969912, 2130969930, 2130969931, 2130970044, 2130970045, 2130970046, 2130970047, 2130970114, 2130970129, 2130970130, 2130970131, 2130970132, 2130970133, 2130970134, 2130970135, 2130970136, 2130970137, 2130970138};

    public static int[] attrsC = {2130968656, 2130968666, 2130968668, 2130969171, 2130969425, 2130969499, 2130970113};

    public static int[] attrsK = {16843065, 2130969160, 2130969203, 2130969444, 2130969760, 2130969762, 2130970055, 2130970058, 2130970060};

    public static int[] attrsL = {2130968664, 2130969011, 2130969062, 2130969063, 2130969064, 2130969065, 2130969066, 2130969163, 2130969576, 2130969578, 2130969579};

    public static int[] attrsM = {2130969227};

    public static int[] attrsO = {16843039, 16843840, 2130968664, 2130968676, 2130968677, 2130968678, 2130968679, 2130968680, 2130968682, 2130968683, 2130968684, 2130969145, 2130969576, 2130969578, 2130969579, 2130969582, 2130969734, 2130969737};

    public static int[] attrsg0 = {2130968626};

    public static int[] attrsh0 = {16843071, 16843072, 2130968757, 2130968758, 2130968759, 2130968761, 2130968763, 2130968764, 2130968888, 2130968889, 2130968891, 2130968892, 2130968894};

    /**
     * 42 entries, positions 0 through 41: valueA7 (36) through valueF7 (41) fit, while valueG7
     * (42) is one past the end and throws.
     */
    public static int[] attrsj0 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968785, 2130968786, 2130968789, 2130968790, 2130968792, 2130968793, 2130968794, 2130968796, 2130968797, 2130968798, 2130968799, 2130968800, 2130968801, 2130968802, 2130968807, 2130968808, 2130968809, 2130968811, 2130968831, 2130968832, 2130968833, 2130968834, 2130968835, 2130968836, 2130968837, 2130969029, 2130969161, 2130969177, 2130969182, 2130969682, 2130969734, 2130969737, 2130969767, 2130969932, 2130969978};

    public static int[] attrsY0 = {2130968784, 2130968803, 2130968804, 2130968805, 2130969725, 2130969784, 2130969785};

    public static int[] attrsg1 = {2130969204, 2130969206, 2130969207};

    public static int[] attrsh1 = {2130968827, 2130968830};

    public static int[] attrsk1 = {2130968828, 2130969416, 2130969726};

    /**
     * 20 entries, so positions 0 through 19 are valid; 2130970029, its entry at position 16, is at
     * position 27 of attrsa.
     */
    public static int[] attrso1 = {2130968842, 2130968843, 2130968896, 2130969049, 2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969055, 2130969059, 2130969140, 2130969429, 2130969692, 2130969694, 2130969830, 2130970029, 2130970031, 2130970032, 2130970043};

    public static int[] attrsJ1 = {2130969272, 2130969273};

    public static int[] attrsM1 = {16843173, 16843551, 16844359, 2130968628, 2130969252};

    public static int[] attrsN1 = {16843015, 2130968730, 2130968745, 2130968746};

    /**
     * Over a hundred entries that begin like attrsR1: both hold identical values at positions 0
     * through 12, but attrsR1 then has 16843189 and 16843190 where this array goes straight on to
     * 16843551, so 16843551 is at position 13 here and 15 in attrsR1.
     */
    public static int[] attrsO1 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968633, 2130968634, 2130968670, 2130968671, 2130968672, 2130968777, 2130968877, 2130968878, 2130968975, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969148, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969332, 2130969336, 2130969480, 2130969481, 2130969597, 2130969614, 2130969620, 2130969653, 2130969654, 2130969655, 2130970065, 2130970067, 2130970069, 2130970119};

    /**
     * Over a hundred entries; it begins with 16842948 like attrsO1 and attrsR1, but its next five
     * values, 16842965 through 16842969, appear in neither, so position 1 already reads a
     * different value than it does in those arrays.
     */
    public static int[] attrsP1 = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968670, 2130968671, 2130968672, 2130968777, 2130968819, 2130968820, 2130968821, 2130968822, 2130968823, 2130968874, 2130968877, 2130968878, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969148, 2130969266, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969332, 2130969333, 2130969336};

    public static int[] attrsQ1 = {2130968880, 2130969619};

    /**
     * Over a hundred entries; its positions 13 and 14 hold 16843189 and 16843190, which attrsO1
     * lacks, so values after them that both arrays share do not sit at matching positions.
     */
    public static int[] attrsR1 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968633, 2130968634, 2130968670, 2130968671, 2130968672, 2130968777, 2130968873, 2130968877, 2130968878, 2130968956, 2130968975, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969148, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969316, 2130969317, 2130969318, 2130969319, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969332, 2130969336, 2130969480, 2130969481, 2130969597, 2130969614, 2130969620, 2130969655, 2130970067, 2130970069};

    public static int[] attrsS1 = {2130969251, 2130969828};

    public static int[] attrsT1 = {16842931, 2130969269, 2130969270, 2130969271, 2130969320, 2130969330, 2130969331};

    public static int[] attrsU1 = {2130968642, 2130968924, 2130968925, 2130968926, 2130968927, 2130968930, 2130968932, 2130968936, 2130968937, 2130968938, 2130969440};

    public static int[] attrsV1 = {2130968640, 2130968641, 2130968669, 2130968845, 2130968981, 2130969144, 2130969798, 2130970011};

    public static int[] attrsW1 = {2130968841, 2130969011, 2130969056, 2130969161, 2130969767, 2130969782};

    public static int[] attrsX1 = {2130968674, 2130968675};

    /**
     * 25 entries, positions 0 through 24; 2130969011 is at position 4 here, one more position than
     * in attrsk.
     */
    public static int[] attrsa2 = {16842766, 2130968664, 2130968665, 2130968692, 2130969011, 2130969029, 2130969067, 2130969068, 2130969075, 2130969076, 2130969077, 2130969078, 2130969080, 2130969084, 2130969085, 2130969086, 2130969161, 2130969172, 2130969428, 2130969635, 2130969682, 2130969734, 2130969737, 2130969767, 2130970104};

    /**
     * One entry, 2130968674, which is also position 0 of attrsX1; position 1 exists only in
     * attrsX1.
     */
    public static int[] attrsq2 = {2130968674};

    public static int[] attrss2 = {2130969241, 2130969343};

    public static int[] attrsv2 = {2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136};

    public static int[] attrsw2 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969128, 2130969137, 2130969138, 2130969139, 2130970075};

    public static int[] attrsx2 = {16843017, 16843264, 2130969142};

    public static int[] attrsB2 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};

    public static int[] attrsC2 = {16843173, 16844052};

    public static int[] attrsD2 = {2130968630, 2130968686, 2130968709, 2130968898, 2130968920, 2130969195, 2130969196, 2130969197, 2130969198, 2130969574, 2130969684, 2130969685, 2130969687, 2130970122};

    public static int[] attrsE2 = {2130969576, 2130969578, 2130969579, 2130969582};

    public static int[] attrsF2 = {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968922, 2130969143, 2130969480, 2130969482, 2130970065, 2130970067, 2130970069};

    public static int[] attrsG2 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968922, 2130969143, 2130969480, 2130969482, 2130970067, 2130970069, 2130970124, 2130970125, 2130970126, 2130970127, 2130970128};

    public static int[] attrsH2 = {2130968922, 2130968975, 2130969143, 2130969248, 2130969482, 2130969597, 2130969600, 2130969601, 2130969602, 2130969603, 2130969786, 2130970067};

    public static int[] attrsI2 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968922, 2130969143, 2130969480, 2130969482, 2130970067, 2130970069, 2130970123, 2130970124, 2130970125, 2130970126, 2130970127};

    public static int[] attrsJ2 = {2130969143, 2130969482, 2130969483, 2130969484, 2130969501, 2130969503, 2130969504, 2130970071, 2130970072, 2130970073, 2130970116, 2130970117, 2130970118};

    /**
     * 76 entries, positions 0 through 75, so every constant here, the largest being 64, falls
     * within it.
     */
    public static int[] attrsK2 = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968670, 2130968671, 2130968672, 2130968777, 2130968877, 2130968878, 2130969148, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969332, 2130969336, 2130969426, 2130969431, 2130969443, 2130969447};

    public static int[] attrsL2 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130968964, 2130968966, 2130969432, 2130969763};

    public static int[] attrsM2 = {16842931, 16842996, 16842997, 16843137};

    public static int[] attrsN2 = {2130969200, 2130969205};

    public static int[] attrsO2 = {16843436, 16843437};

    public static int[] attrsP2 = {2130968657, 2130968658, 2130968659, 2130968660};

    public static int[] attrsU2 = {2130969393, 2130969394, 2130969395, 2130969396, 2130969397};

    public static int[] attrsV2 = {16843296};

    public static int[] attrsX2 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968664, 2130968665, 2130968906, 2130969011, 2130969173, 2130969178, 2130969180, 2130969181, 2130969183, 2130969184, 2130969682, 2130969734, 2130969737, 2130969832, 2130969833};

    public static int[] attrsr3 = {2130968783, 2130969725, 2130969785};

    public static int[] attrsv3 = {16843277, 2130968944, 2130968945, 2130968946, 2130968947, 2130969496, 2130969661, 2130970139, 2130970140, 2130970141};

    public static int[] attrsE3 = {16843191, 16843192, 16843193, 16843194, 2130969225, 2130969234, 2130969235, 2130969242, 2130969243, 2130969247};

    public static int[] attrsP3 = {16843237, 2130968760, 2130968785, 2130968787, 2130968788, 2130968789, 2130969682, 2130969734, 2130969737, 2130969823, 2130969832, 2130969833};

    /**
     * Identical in content to attrsc4 yet a distinct array object, so a write to an element of
     * either leaves the other as it was.
     */
    public static int[] attrsZ3 = {2130968745, 2130970105};

    public static int[] attrsc4 = {2130968745, 2130970105};

    public static int[] attrsf4 = {2130969734, 2130969737};

    /**
     * Differs from attrsm4 only at position 0 (16843958 here, 16842804 there); positions 1 and 2
     * hold the same values in both.
     */
    public static int[] attrsi4 = {16843958, 16844159, 2130969342};

    public static int[] attrsm4 = {16842804, 16844159, 2130969342};

    public static int[] attrsq4 = {2130968829, 2130969249};

    public static int[] attrsr4 = {2130969490, 2130969838, 2130970030};

    public static int[] attrsv4 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};

    /**
     * 23 entries, positions 0 through 22; the thirteen smaller values fill positions 0 to 12, so
     * the first larger value, 2130968595, is at position 13.
     */
    public static int[] attrsw4 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968595, 2130968615, 2130968618, 2130968629, 2130968881, 2130969183, 2130969184, 2130969500, 2130969761, 2130970049};

    public static int[] attrsx4 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969634, 2130969834};

    public static int[] attrsy4 = {2130969450, 2130969451, 2130969452, 2130969453, 2130969454, 2130969455};

    public static int[] attrsz4 = {2130968633, 2130968634, 2130968975, 2130969479, 2130969481, 2130969597, 2130969653, 2130969654, 2130969655, 2130970067};

    public static int[] attrsA4 = {2130969502, 2130969505};

    public static int[] attrsB4 = {2130968637, 2130968921, 2130969266, 2130969457, 2130969480, 2130969768};

    public static int[] attrsC4 = {2130968948, 2130969267};

    public static int[] attrsD4 = {2130969884, 2130969885, 2130969886};

    public static int[] attrsE4 = {2130968664, 2130969011, 2130969224, 2130969229, 2130969230, 2130969233, 2130969245, 2130969246, 2130969247, 2130969258, 2130969433};

    public static int[] attrsQ4 = {2130969151, 2130969434};

    /**
     * 23 entries; 2130969011 is at position 3 here, as in attrsk, because both arrays place
     * exactly three smaller values before it.
     */
    public static int[] attrsR4 = {16842964, 16842973, 16843039, 2130969011, 2130969151, 2130969224, 2130969226, 2130969228, 2130969229, 2130969230, 2130969231, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969244, 2130969247, 2130969433, 2130969734, 2130969737};

    public static int[] attrsS4 = {2130968825, 2130969882};

    public static int[] attrsT4 = {2130968643, 2130968972, 2130968973, 2130968974, 2130969341, 2130969422, 2130969430, 2130969485, 2130969494, 2130969507, 2130969683, 2130969805, 2130969806, 2130969807, 2130969808, 2130969809, 2130970051, 2130970052, 2130970053};

    public static int[] attrsU4 = {16843126, 16843465, 2130969573};

    public static int[] attrsV4 = {2130969820};

    public static int[] attrsW4 = {16842972, 16843551, 2130969308, 2130969480, 2130970119};

    public static int[] attrsX4 = {2130969416};

    public static int[] attrsZ4 = {2130969445, 2130970112};

    public static int[] attrsa5 = {2130969575, 2130969581};

    public static int[] attrsb5 = {16842948, 16842987, 16842993, 2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969268, 2130969681, 2130969797, 2130969811};

    public static int[] attrsc5 = {2130969217};

    public static int[] attrsd5 = {2130968681};

    /**
     * 17 entries, so valueF1 (16) reaches its last entry, 2130970120, while valueA0 (17) is one
     * past the end.
     */
    public static int[] attrsf5 = {16842970, 16843039, 16843296, 16843364, 2130968831, 2130968872, 2130968952, 2130969146, 2130969189, 2130969265, 2130969656, 2130969657, 2130969699, 2130969700, 2130969835, 2130969845, 2130970120};

    public static int[] attrsg5 = {2130968901, 2130968902, 2130968903, 2130968904, 2130968905, 2130968907, 2130968908, 2130968909, 2130968910, 2130968911};

    public static int[] attrsr5 = {2130968888, 2130968889, 2130968890, 2130968891, 2130968892, 2130968893, 2130968894, 2130969734, 2130969737, 2130969832, 2130969833};

    public static int[] attrsB5 = {16842766, 16842788, 16843078, 16843486, 16843487, 2130969149, 2130969150, 2130969254, 2130969256, 2130970012, 2130970013, 2130970014, 2130970015, 2130970016, 2130970020, 2130970021, 2130970022, 2130970026, 2130970055, 2130970056, 2130970057, 2130970059};

    public static int[] attrsC5 = {2130969791, 2130969792, 2130969793};

    public static int[] attrsD5 = {16843039, 2130968616, 2130968635, 2130968661, 2130968664, 2130968665, 2130969011, 2130969423};

    public static int[] attrsM5 = {16842930, 16843126, 16843131, 16843362, 2130969629};

    public static int[] attrsN5 = {16842960, 2130968879};

    public static int[] attrsO5 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};

    public static int[] attrsP5 = {16843161};

    public static int[] attrsQ5 = {2130968953};

    public static int[] attrsR5 = {16843044, 16843045, 16843074, 2130969774, 2130969804, 2130969851, 2130969852, 2130969854, 2130970017, 2130970018, 2130970019, 2130970054, 2130970061, 2130970062};

    /**
     * One entry, the value that is position 1 of attrsZ3 and attrsc4; here it is at position 0, so
     * the position used for those arrays reads past the end of this one.
     */
    public static int[] attrsS5 = {2130970105};

    public static int[] attrsU5 = {16842754, 16842994, 16843087};

    /**
     * 26 entries running from 2130969855 to 2130969881 with 2130969878 absent. Up to position 22
     * an entry equals 2130969855 plus its position (position 22 holds 2130969877), but position 23
     * holds 2130969879, so for later entries the position is one less than that difference.
     */
    public static int[] attrsY5 = {2130969855, 2130969856, 2130969857, 2130969858, 2130969859, 2130969860, 2130969861, 2130969862, 2130969863, 2130969864, 2130969865, 2130969866, 2130969867, 2130969868, 2130969869, 2130969870, 2130969871, 2130969872, 2130969873, 2130969874, 2130969875, 2130969876, 2130969877, 2130969879, 2130969880, 2130969881};

    public static int[] attrsz6 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969129, 2130969138, 2130969892, 2130969945};

    public static int[] attrsN6 = {2130969940};

    /**
     * 65 entries, positions 0 through 64; valuea8 (64), the largest constant, is exactly its last
     * position, and a position one higher would throw.
     */
    public static int[] attrsP6 = {16842766, 16842906, 16843039, 16843071, 16843088, 2130968698, 2130968699, 2130968700, 2130968701, 2130968702, 2130968703, 2130968704, 2130968705, 2130968706, 2130968707, 2130968708, 2130968914, 2130968915, 2130968916, 2130968917, 2130968918, 2130968919, 2130969020, 2130969021, 2130969022, 2130969023, 2130969024, 2130969025, 2130969037, 2130969038, 2130969039, 2130969040, 2130969041, 2130969042, 2130969043, 2130969048, 2130969156, 2130969157, 2130969158, 2130969159, 2130969164, 2130969165, 2130969166, 2130969167, 2130969592, 2130969593, 2130969594, 2130969595, 2130969596, 2130969616, 2130969617, 2130969618, 2130969631, 2130969632, 2130969633, 2130969734, 2130969737, 2130969814, 2130969815, 2130969816, 2130969817, 2130969818, 2130969842, 2130969843, 2130969844};

    public static int[] attrsb8 = {16842804, 2130969027, 2130969028};

    /**
     * 30 entries, positions 0 through 29; its first two values are the smaller ones and the other
     * 28 follow in ascending order.
     */
    public static int[] attrsf8 = {16842927, 16843072, 2130968731, 2130968839, 2130968840, 2130968882, 2130968883, 2130968884, 2130968885, 2130968886, 2130968887, 2130969364, 2130969365, 2130969424, 2130969433, 2130969488, 2130969489, 2130969629, 2130969837, 2130969839, 2130969840, 2130970029, 2130970033, 2130970034, 2130970035, 2130970036, 2130970037, 2130970038, 2130970039, 2130970040};

    public static int[] attrsg8 = {16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968664};

    public static int[] attrsh8 = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130970065};

    /**
     * 11 entries, positions 0 through 10; valueZ (10) and valueX3 (10) reach its last entry,
     * 2130970068.
     */
    public static int[] attrsi8 = {16842960, 2130968651, 2130968875, 2130968876, 2130968995, 2130969267, 2130969477, 2130969597, 2130969812, 2130970066, 2130970068};

    public static int[] attrsj8 = {2130968879, 2130969675, 2130969676, 2130969677, 2130969678};

    /**
     * Five entries, positions 0 through 4; 16842970 at position 1 here is at position 0 of
     * attrsf5.
     */
    public static int[] attrsk8 = {16842752, 16842970, 2130969577, 2130969580, 2130970009};

    public static int[] attrsl8 = {16842964, 2130968664, 2130968665};

    /**
     * One entry, 16842948, which also opens attrsO1, attrsP1, attrsR1, attrsK2 and attrsb5 and is
     * position 1 of attrsL2.
     */
    public static int[] attrsm8 = {16842948};

    /**
     * Three entries; as the last field in declaration order it is the final one assigned during
     * class initialization, so every other field already holds its value by then.
     */
    public static int[] attrsn8 = {16842960, 16842994, 16842995};
}
