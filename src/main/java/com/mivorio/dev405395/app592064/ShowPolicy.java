package com.mivorio.dev405395.app592064;

/**
 * Five choices of when an action runs relative to an ad being shown.
 */
public enum ShowPolicy
{
	RUN_BEFORE_SHOWING,
	RUN_AFTER_SHOWING,
	RUN_ON_CLOSED,
	RUN_ON_CLOSED_OR_FAILED,
	HANDLED_BY_SUBCLASS
}
