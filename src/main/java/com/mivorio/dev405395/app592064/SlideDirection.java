package com.mivorio.dev405395.app592064;

/**
 * Slide direction passed when attaching a panel. Every page screen passes NONE.
 */
public enum SlideDirection
{
    NONE,
    DOWN,
    UP
}
