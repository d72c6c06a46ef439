package com.mivorio.dev405395.app592064;

/**
 * Lets a provider report whether sharing can be offered right now.
 */
public interface ShareEligibility
{
	boolean isAvailable();
}
