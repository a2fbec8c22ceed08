package com.alnovex.emvenue;

/**
 * A class that provides a constant value for all binding variables in the project module's layout file.
 */
public class BR {
    /**
     * Data-binding variable IDs. _all (0) refers to every bindable property at once.
     */
    public static final int _all = 0;
    public static final int abbr = 1;
    public static final int isEditMode = 2;
    public static final int item = 3;
    public static final int name = 4;
    public static final int title = 5;
    public static final int value = 6;
}
