package com.renvivex.vcommons;

/**
 * Style resource ids; each value must match the packaged resource table.
 */
public final class R$style
{
    public static int AppBaseTheme = 2131886090;
    public static int AppTheme = 2131886091;

    private R$style()
    {
    }
}
