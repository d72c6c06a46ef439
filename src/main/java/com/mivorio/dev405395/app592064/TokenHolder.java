/*
 * Holds one shared NoInstanceMarker, created when this class initializes.
 */
package com.mivorio.dev405395.app592064;

final class TokenHolder {

    public static final NoInstanceMarker INSTANCE = new NoInstanceMarker((byte) 0);

}
