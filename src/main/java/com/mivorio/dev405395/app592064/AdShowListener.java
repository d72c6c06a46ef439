/*
 * Marker interface that adds nothing to AdListener and sets apart listeners for ad showing.
 */
package com.mivorio.dev405395.app592064;

public interface AdShowListener extends AdListener {

}
