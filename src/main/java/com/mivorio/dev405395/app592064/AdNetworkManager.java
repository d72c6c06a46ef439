/*
 * Holds a static set of ad presenter slots and drives them. The dispatch methods forward activity
 * start, stop and destroy to each filled slot. As a PanelListener, attach asks
 * getNextFallbackNetwork for a presenter, links the presenter back to this manager and binds it
 * into the given container. A static fallback index, shared by every instance, advances one step
 * per lookup, and refresh resets it to 0. Only leadBoltAd is ever assigned here, lazily; the other
 * slots stay null and are skipped.
 */
package com.mivorio.dev405395.app592064;

import android.app.Activity;
import android.util.Log;
import android.view.View;

public final class AdNetworkManager implements PanelListener {

	// region Network Advertisers

	private static FirstNetworkAd firstNetwork = null;
	/**
	 * Presenter slots, all starting null. Each dispatch method tests a slot for null before
	 * calling it, so an empty slot is simply passed over.
	 */
	private static NoOpAdPresenter secondNetwork = null;
	private static NoOpAdPresenterD thirdNetwork = null;
	private static NoOpAdPresenterE fourthNetwork = null;
	private static FifthNetworkAd fifthNetwork = null;
	private static NoOpAdPresenterB sixthNetwork = null;
	/**
	 * The one slot filled in this class. It is created on first selection in
	 * getNextFallbackNetwork and reused afterwards.
	 */
	private static NoOpAdPresenterC leadBoltAd = null;
	private static NullAdHelper seventhNetwork = null;
	private static EighthNetworkAd eighthNetwork = null;
	private static NoOpAdPresenterF ninthNetwork = null;
	private static NullSlideAd nullSlideAd = null;
	private static TenthNetworkAd tenthNetwork = null;
	private static EleventhNetworkAd eleventhNetwork = null;
	private static TwelfthNetworkAd twelfthNetwork = null;
	private static ThirteenthNetworkAd thirteenthNetwork = null;

	// endregion

	// region Indexes

	private static int currentFallbackIndex = 0;

	/**
	 * Compile-time switch that gates the LeadBolt branch of the fallback loop; it also feeds the
	 * lower bound of maxFallbackIndex.
	 */
	private static final boolean leadBoltEnabled = false;

	/**
	 * Compile-time false, so every Log.v guarded by it is skipped; setting it true traces how the
	 * fallback index moves.
	 */
	@SuppressWarnings("PointlessBooleanExpression")
    private static final boolean verboseLogging = false;

	private static int firstNetworkId = -1;
		private static int secondNetworkId = -1;
		private static int thirdNetworkId = -1;
		private static int fourthNetworkId = -1;
		private static int fifthNetworkId = -1;
		private static int sixthNetworkId = -1;
		private static int seventhNetworkId = 0;
		private static int eighthNetworkId = -1;
		private static int ninthNetworkId = -1;
		private static int tenthNetworkId = -1;
		private static int eleventhNetworkId = -1;
		private static int twelfthNetworkId = -1;
		private static int thirteenthNetworkId = -1;
		private static int fourteenthNetworkId = -1;
		private static int fifteenthNetworkId = -1;
		private static int sixteenthNetworkId = -1;
		private static int seventeenthNetworkId = -1;
		private static int eighteenthNetworkId = -1;
		private static int nineteenthNetworkId = -1;
		private static int twentiethNetworkId = -1;
		private static int twentyFirstNetworkId = -1;
		private static int twentySecondNetworkId = -1;
		private static int twentyThirdNetworkId = -1;
		private static int twentyFourthNetworkId = -1;
		private static int twentyFifthNetworkId = -1;
		private static int twentySixthNetworkId = -1;
		private static int twentySeventhNetworkId = -1;
		private static int twentyEighthNetworkId = -1;
		private static int twentyNinthNetworkId = -1;
		private static int thirtiethNetworkId = -1;
    
	private static boolean networkEnabled = false;
	/**
	 * Evaluates to Math.max(0, 9) = 9 with leadBoltEnabled false and Math.max(1, 9) = 9 with it
	 * true; the fallback loop runs up to and including this index.
	 */
	private static final int maxFallbackIndex = Math.max(leadBoltEnabled ? 1 : 0, 9);

	// endregion

	static void noOp() { }

	static void ensureNetworksInitialized() {
		if (firstNetwork != null) { FirstNetworkAd network = firstNetwork; }
		if (secondNetwork != null) { NoOpAdPresenter network = secondNetwork; }
		if (thirdNetwork != null) { NoOpAdPresenterD network = thirdNetwork; }
		if (fourthNetwork != null) { NoOpAdPresenterE network = fourthNetwork; }
		if (fifthNetwork != null) { FifthNetworkAd network = fifthNetwork; }
		if (sixthNetwork != null) { NoOpAdPresenterB network = sixthNetwork; }
		if (leadBoltAd != null) { NoOpAdPresenterC network = leadBoltAd; }
		if (seventhNetwork != null) { NullAdHelper network = seventhNetwork; }
		if (eighthNetwork != null) { EighthNetworkAd network = eighthNetwork; }
		if (ninthNetwork != null) { NoOpAdPresenterF network = ninthNetwork; }
		if (nullSlideAd != null) { NullSlideAd network = nullSlideAd; }
		if (tenthNetwork != null) { TenthNetworkAd network = tenthNetwork; }
		if (eleventhNetwork != null) { EleventhNetworkAd network = eleventhNetwork; }
		if (twelfthNetwork != null) { TwelfthNetworkAd network = twelfthNetwork; }
		if (thirteenthNetwork != null) { ThirteenthNetworkAd network = thirteenthNetwork; }
	}

	static void ensureNetworksLoaded() {
		if (firstNetwork != null) { FirstNetworkAd network = firstNetwork; }
		if (secondNetwork != null) { NoOpAdPresenter network = secondNetwork; }
		if (thirdNetwork != null) { NoOpAdPresenterD network = thirdNetwork; }
		if (fourthNetwork != null) { NoOpAdPresenterE network = fourthNetwork; }
		if (fifthNetwork != null) { FifthNetworkAd network = fifthNetwork; }
		if (sixthNetwork != null) { NoOpAdPresenterB network = sixthNetwork; }
		if (leadBoltAd != null) { NoOpAdPresenterC network = leadBoltAd; }
		if (seventhNetwork != null) { NullAdHelper network = seventhNetwork; }
		if (eighthNetwork != null) { EighthNetworkAd network = eighthNetwork; }
		if (ninthNetwork != null) { NoOpAdPresenterF network = ninthNetwork; }
		if (nullSlideAd != null) { NullSlideAd network = nullSlideAd; }
		if (tenthNetwork != null) { TenthNetworkAd network = tenthNetwork; }
		if (eleventhNetwork != null) { EleventhNetworkAd network = eleventhNetwork; }
		if (twelfthNetwork != null) { TwelfthNetworkAd network = twelfthNetwork; }
		if (thirteenthNetwork != null) { ThirteenthNetworkAd network = thirteenthNetwork; }
	}

	/**
	 * Calls onShow on each non-null slot in field order; a presenter that does not override it
	 * inherits SlideAdBase's empty body.
	 */
	static void dispatchActivityStart(Activity activity) {

		if (firstNetwork != null) firstNetwork.onShow(activity);
		if (secondNetwork != null) secondNetwork.onShow(activity);
		if (thirdNetwork != null) thirdNetwork.onShow(activity);
		if (fourthNetwork != null) fourthNetwork.onShow(activity);
		if (fifthNetwork != null) fifthNetwork.onShow(activity);
		if (sixthNetwork != null) sixthNetwork.onShow(activity);
		if (leadBoltAd != null) leadBoltAd.onShow(activity);
		if (seventhNetwork != null) seventhNetwork.onShow(activity);
		if (eighthNetwork != null) eighthNetwork.onShow(activity);
		if (ninthNetwork != null) ninthNetwork.onShow(activity);
		if (nullSlideAd != null) nullSlideAd.onShow(activity);
		if (tenthNetwork != null) tenthNetwork.onShow(activity);
		if (eleventhNetwork != null) eleventhNetwork.onShow(activity);
		if (twelfthNetwork != null) twelfthNetwork.onShow(activity);
		if (thirteenthNetwork != null) thirteenthNetwork.onShow(activity);
	}

	/**
	 * Same fixed order and null checks as dispatchActivityStart, calling onHide instead.
	 */
	static void dispatchActivityStop(Activity activity) {
		if (firstNetwork != null) firstNetwork.onHide(activity);
		if (secondNetwork != null) secondNetwork.onHide(activity);
		if (thirdNetwork != null) thirdNetwork.onHide(activity);
		if (fourthNetwork != null) fourthNetwork.onHide(activity);
		if (fifthNetwork != null) fifthNetwork.onHide(activity);
		if (sixthNetwork != null) sixthNetwork.onHide(activity);
		if (leadBoltAd != null) leadBoltAd.onHide(activity);
		if (seventhNetwork != null) seventhNetwork.onHide(activity);
		if (eighthNetwork != null) eighthNetwork.onHide(activity);
		if (ninthNetwork != null) ninthNetwork.onHide(activity);
		if (nullSlideAd != null) nullSlideAd.onHide(activity);
		if (tenthNetwork != null) tenthNetwork.onHide(activity);
		if (eleventhNetwork != null) eleventhNetwork.onHide(activity);
		if (twelfthNetwork != null) twelfthNetwork.onHide(activity);
		if (thirteenthNetwork != null) thirteenthNetwork.onHide(activity);
	}

	/**
	 * Same fixed order and null checks, calling onDestroy.
	 */
	static void dispatchActivityDestroy(Activity activity) {
		if (firstNetwork != null) firstNetwork.onDestroy(activity);
		if (secondNetwork != null) secondNetwork.onDestroy(activity);
		if (thirdNetwork != null) thirdNetwork.onDestroy(activity);
		if (fourthNetwork != null) fourthNetwork.onDestroy(activity);
		if (fifthNetwork != null) fifthNetwork.onDestroy(activity);
		if (sixthNetwork != null) sixthNetwork.onDestroy(activity);
		if (leadBoltAd != null) leadBoltAd.onDestroy(activity);
		if (seventhNetwork != null) seventhNetwork.onDestroy(activity);
		if (eighthNetwork != null) eighthNetwork.onDestroy(activity);
		if (ninthNetwork != null) ninthNetwork.onDestroy(activity);
		if (nullSlideAd != null) nullSlideAd.onDestroy(activity);
		if (tenthNetwork != null) tenthNetwork.onDestroy(activity);
		if (eleventhNetwork != null) eleventhNetwork.onDestroy(activity);
		if (twelfthNetwork != null) twelfthNetwork.onDestroy(activity);
		if (thirteenthNetwork != null) thirteenthNetwork.onDestroy(activity);
	}

	/**
	 * Plain read of the shared static index, used by the fallback scan and its log lines.
	 */
	private static int getCurrentFallbackIndex() { return currentFallbackIndex; }

	/**
	 * Resets the shared index so the next getNextFallbackNetwork call starts its scan at 1 again.
	 */
	@Override
	public final void refresh() {
		if (verboseLogging) Log.v("adm", "resetting mCurrentFallbackIndex from " + currentFallbackIndex + " to 0");
		currentFallbackIndex = 0;
	}

	/**
	 * Advances the shared index before scanning, so each call uses up one step whether or not a
	 * presenter is found. From 0 the scan starts at 1, the next call starts at 2, and so on until
	 * refresh. A match stores its own index and returns the LeadBolt presenter; otherwise the
	 * result is null.
	 */
	private SlideAdBase getNextFallbackNetwork() {
		if (verboseLogging) Log.v("adm", "getNextFallbackNetwork - mCurrentFallbackIndex is: " + getCurrentFallbackIndex());

		int start = getCurrentFallbackIndex() + 1;
		if (verboseLogging) Log.v("adm", "getNextFallbackNetwork starting from: " + start);
		currentFallbackIndex = start;

		for (int fallbackNetwork = start; fallbackNetwork <= maxFallbackIndex; fallbackNetwork++) {
			if (leadBoltEnabled && fallbackNetwork == -1) {
				currentFallbackIndex = fallbackNetwork;

				// Created once and kept in the static slot, so later matches and the lifecycle
				// dispatch reuse the same presenter.
				if (leadBoltAd == null) {
					leadBoltAd = new NoOpAdPresenterC();
				}

				if (verboseLogging) Log.v("adm", "chose LeadBolt, index: " + fallbackNetwork);
				return leadBoltAd;
			}
		}

		return null;
	}

	/**
	 * Does nothing when slideContainer is null. The chosen presenter's callback and attached flag
	 * are set before its view is looked up, so they hold even when no content view is found.
	 */
	@Override
	public final void attach(Activity parent, View slideContainer) {


		if (slideContainer != null) {
			SlideAdBase network = getNextFallbackNetwork();

			if (network != null) {
				network.callback = this;
				network.attached = true;
			}

			if (network != null) {
				// Looks up the view for the presenter's layout resource id through ViewFinder,
				// starting from slideContainer. bindView runs only when the lookup returns a view,
				// and its boolean result is not used.
				View content = ViewFinder.find(slideContainer, network.getLayoutResId());
				if (content != null) {
					network.bindView(parent, content);
				}
			}
		}
	}
}
