/*
 * Groups int codes into four independent sets, each numbered from 0: six panel-size codes, three
 * temperature types, four SELinux states and twelve display modes. Because each set starts again
 * at 0, a number means something only within its own set. The display-mode codes 0 to 11 follow
 * the same order as the EnumAspect constants, from ASPECT_16X9 at 0 to ASPECT_MAX at 11.
 */
package com.evrebex.vman.instance;

public class PraCall {
	/**
	 * The NONE code is 0, so an int field left at Java's default of 0 reads as no panel size.
	 */
	public static final int CALL_PRM_PROJECE_ID_PANNAL_SIZE_NONE = 0;
	public static final int CALL_PRM_PROJECE_ID_PANNAL_SIZE_CTS   = 1;
    public static final int CALL_PRM_PROJECE_ID_PANNAL_SIZE_55 	  = 2;
    public static final int CALL_PRM_PROJECE_ID_PANNAL_SIZE_65 	  = 3;
    public static final int CALL_PRM_PROJECE_ID_PANNAL_SIZE_75 	  = 4;
    public static final int CALL_PRM_PROJECE_ID_PANNAL_SIZE_86 	  = 5;

    public static final int CALL_PRM_TEMP_TYPE_NONE      = 0;
    public static final int CALL_PRM_TEMP_TYPE_BRIGHT    = 1;
    public static final int CALL_PRM_TEMP_TYPE_POWEROFF  = 2;

    /**
     * UNKNOW is 0, so an unset int matches the unknown state rather than one of the three real
     * modes.
     */
    public static final int CALL_PRM_SELINUX_UNKNOW 	 = 0;
    public static final int CALL_PRM_SELINUX_DISABLE 	 = 1;
	public static final int CALL_PRM_SELINUX_PERMISSIVE  = 2;
	public static final int CALL_PRM_SELINUX_ENFORCING 	 = 3;

	public static final int CALL_PRM_DISPLAY_MODE_169 = 0;
	public static final int CALL_PRM_DISPLAY_MODE_PERSON = 1;
	public static final int CALL_PRM_DISPLAY_MODE_MOVIE = 2;
	public static final int CALL_PRM_DISPLAY_MODE_CAPTION = 3;
	public static final int CALL_PRM_DISPLAY_MODE_MODE43 = 4;
	public static final int CALL_PRM_DISPLAY_MODE_FULL = 5;
	public static final int CALL_PRM_DISPLAY_MODE_NORMAL = 6;
	public static final int CALL_PRM_DISPLAY_MODE_NOSCALEUP = 7;
	public static final int CALL_PRM_DISPLAY_MODE_CROP_FULL = 8;
	public static final int CALL_PRM_DISPLAY_MODE_CROP = 9;
	public static final int CALL_PRM_DISPLAY_MODE_ZOOM = 10;
	public static final int CALL_PRM_DISPLAY_MODE_MAX = 11;
}
