package com.mivorio.dev405395.app592064;

/**
 * The common type of AdLoadListener and AdShowListener. It declares no methods.
 */
public interface AdListener {

}
