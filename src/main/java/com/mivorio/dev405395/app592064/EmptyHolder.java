/*
 * Declares a public final class with no members.
 */
package com.mivorio.dev405395.app592064;

@SuppressWarnings("unused")
public final class EmptyHolder {
}
