/*
 * Delivers a freshly loaded drawable, captured at post time, to the request's target without
 * consulting the cache; a null target means no callback.
 */
package com.mivorio.dev405395.app592064;

import android.graphics.drawable.Drawable;

final class DrawableSuccessTask implements Runnable {
	final LoadRequest request;
	final Drawable drawable;
	final LoadWorker worker;

	DrawableSuccessTask(LoadWorker parentWorker, LoadRequest loadRequest, Drawable result) {
		worker = parentWorker;
		request = loadRequest;
		drawable = result;
	}

	@Override
	public final void run() {
		if (request.callback != null)
			request.callback.onDrawableReady(drawable);
	}
}
