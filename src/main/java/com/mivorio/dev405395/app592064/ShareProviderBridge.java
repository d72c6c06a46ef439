package com.mivorio.dev405395.app592064;

/**
 * Shows the share submenu only when the provider has a ShareEligibility that reports it is
 * available.
 */
final class ShareProviderBridge implements SubMenuVisibility
{
	final ShareActionProvider provider;
	
	ShareProviderBridge(ShareActionProvider provider) {
		this.provider = provider;
	}
	
	@Override
	public final boolean hasVisibleShare()
	{
		// A null eligibility counts as unavailable rather than throwing.
		return provider.shareEligibility != null && provider.shareEligibility.isAvailable();
	}
}
