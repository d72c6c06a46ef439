/*
 * Holds ad settings: a test-mode check that always answers false, and two shared integer flags.
 */
package com.mivorio.dev405395.app592064;

public final class AdFlags
{
	/**
	 * Hard-coded to false, so no caller ever takes a test-mode path through this method.
	 */
	public static boolean isTestMode()
	{
		return false;
	}

	/**
	 * Public, static and mutable, so any class can change these values; both start at 0.
	 */
	public static int primaryFlag = 0;
	public static int secondaryFlag = 0;
}
