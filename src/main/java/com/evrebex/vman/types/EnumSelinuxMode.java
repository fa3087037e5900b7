package com.evrebex.vman.types;

/**
 * SELinux mode (codes 1, 2, 3 on the wire).
 */
public enum EnumSelinuxMode {
    DISABLE,
    PERMISSIVE,
    ENFORCING
}
