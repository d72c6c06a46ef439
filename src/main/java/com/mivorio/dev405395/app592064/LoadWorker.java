package com.mivorio.dev405395.app592064;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

final class LoadWorker implements Runnable {

	final DrawableLoader loader;

	LoadWorker(DrawableLoader drawableLoader) {
		loader = drawableLoader;
	}

	@SuppressWarnings("ConstantConditions")
	@Override
	public final void run() {
		// Drains the queue from its head until it is empty, one request at a time.
		synchronized (this) {
			while (loader.queue.size() > 0) {
				LoadRequest request = loader.queue.remove(0);

				if (request != null) {

					// On a cache hit, the delivery task reads the cache again when it runs. If the
					// entry was evicted by then, nothing is delivered.
					if(loader.cache.containsDrawable(request.iconIndex) && loader.cache.getDrawable(request.iconIndex)!= null) {
						loader.mMainHandler.post(new DrawableDeliveryTask(this, request));
						continue;
					}

					Context context = null;
					if(loader.contextRef!= null)
						context = loader.contextRef.get();
					TypedArray icons = null;
					if(loader.iconsRef!= null)
						icons = loader.iconsRef.get();
					// The loader holds the icon array it obtained. If it has none, the array is
					// built from the context's resources.
					if(icons == null)
						if(context!= null) {
							loader.reloadIcons(context.getResources());
							if(loader.iconsRef!= null)
								icons = loader.iconsRef.get();
						}
					// The icon index must be at least 0, below 0x00FFFFFF (16777215), and below the
					// array length. Any other request is dropped without a callback.
					if ((context != null) && (icons != null) && (request != null) && (request.iconIndex >= 0) && (request.iconIndex < 0x00FFFFFF))
						if (request.iconIndex < icons.length())
							try {
                                Drawable drawable = icons.getDrawable(request.iconIndex);
								if(drawable != null) {
									// Caching happens before the post, so later requests for the
									// same id take the cache path.
									loader.cache.putDrawable(request.iconIndex, drawable);
									loader.mMainHandler.post(new DrawableSuccessTask(this, request, drawable));
								}
							} catch (Resources.NotFoundException ignored) {}
				}
			}
		}
	}
}
