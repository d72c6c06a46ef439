package com.mivorio.dev405395.app592064;

/**
 * Stand-in for the eighth ad network's presenter: no ad service is built into this app, so, as
 * NoOpAdPresenter, it inflates and shows nothing.
 */
public class EighthNetworkAd extends NoOpAdPresenter
{
}
