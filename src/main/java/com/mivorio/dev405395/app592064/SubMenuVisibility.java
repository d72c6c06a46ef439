/*
 * A single yes-or-no query: whether the share submenu has an entry to show.
 */
package com.mivorio.dev405395.app592064;

/**
 * Tells whether a share submenu has anything to show.
 */
interface SubMenuVisibility
{
	boolean hasVisibleShare();
}
