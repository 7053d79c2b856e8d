/*
 * Defines integer ids 0 to 8 for the data binding variables; InnerBrLookup in DataBinderMapperImpl
 * maps the same numbers back to these names.
 */
package com.cytafen.ios;

public class BR {
    public static final int _all = 0;
    public static final int benefit = 1;
    public static final int doctor = 2;
    public static final int isAllClosed = 3;
    public static final int isDoctor = 4;
    public static final int pharmacy = 5;
    public static final int program = 6;
    public static final int programName = 7;
    public static final int programOrganization = 8;
}
