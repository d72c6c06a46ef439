/*
 * Final class with no members, apart from the implicit default constructor.
 */
package com.mivorio.dev405395.app592064;

public final class EmptyHelper
{
	
}
