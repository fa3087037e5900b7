package com.evrebex.vman.types;

/**
 * Panel size a project id stands for.
 */
public enum EnumProjectId {
    PANNAL_SIZE_NONE,
    PANNAL_SIZE_CTS,
    PANNAL_SIZE_55,
    PANNAL_SIZE_65,
    PANNAL_SIZE_75,
    PANNAL_SIZE_86
}
