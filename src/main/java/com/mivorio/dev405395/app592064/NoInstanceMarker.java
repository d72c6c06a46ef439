/*
 * Instances come only from the package-visible byte constructor.
 */
package com.mivorio.dev405395.app592064;

public final class NoInstanceMarker {

    private NoInstanceMarker() { }

    NoInstanceMarker(byte b) {
        this();
    }
}
