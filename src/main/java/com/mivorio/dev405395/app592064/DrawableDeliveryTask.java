/*
 * Delivers an already cached icon. When run, it reads the drawable from the loader's cache again,
 * so the target gets no callback if the entry is gone by then or the target is null.
 */
package com.mivorio.dev405395.app592064;

import android.graphics.drawable.Drawable;

final class DrawableDeliveryTask implements Runnable {
	final LoadRequest request;
	final LoadWorker worker;

	DrawableDeliveryTask(LoadWorker parentWorker, LoadRequest loadRequest) {
		worker = parentWorker;
		request = loadRequest;
	}

	@Override
	public final void run() {
		if (request.callback != null) {
			Drawable drawable = worker.loader.cache.getDrawable(request.iconIndex);
			if (drawable != null)
				request.callback.onDrawableReady(drawable);
		}
	}
}
