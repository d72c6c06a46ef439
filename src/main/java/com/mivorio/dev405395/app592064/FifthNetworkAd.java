package com.mivorio.dev405395.app592064;

/**
 * Stand-in for the fifth ad network's presenter: no ad service is built into this app, so, as
 * NoOpAdPresenter, it inflates and shows nothing.
 */
public class FifthNetworkAd extends NoOpAdPresenter
{
}
