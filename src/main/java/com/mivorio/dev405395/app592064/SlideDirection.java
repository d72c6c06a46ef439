package com.mivorio.dev405395.app592064;

/**
 * Slide direction passed when attaching a panel. Facebook59389 passes NONE.
 */
public enum SlideDirection
{
    NONE,
    DOWN,
    UP
}
