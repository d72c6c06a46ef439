package com.mivorio.dev405395.app592064;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Owns the request queue, the worker and the cache. Handler() binds to the constructing thread's
 * Looper, so this must be built on a thread that has one.
 */
public final class DrawableLoader {

    final Handler mMainHandler = new Handler();
    final ArrayList<LoadRequest> queue;
    final LoadWorker loadWorker = new LoadWorker(this);
    final DrawableCache cache;

    WeakReference<Context> contextRef = null;
    private int iconsResId = 0;
    WeakReference<TypedArray> iconsRef = null;
    // The icon array itself, held for the loader's life so that iconsRef is not cleared.
    private TypedArray icons = null;

    Thread workerThread = new Thread(loadWorker);

    /**
     * Recycles the icon array only if it is still reachable. A recycled TypedArray must not be
     * read again.
     */
    public final void recycleIcons() {
        if (iconsRef != null) {
            TypedArray icons = iconsRef.get();
            if (icons != null)
                icons.recycle();
        }
    }

    public final void reloadIcons(Resources resources) {
        recycleIcons();
        if (resources != null) {
            // Uses iconsResId, which the constructor sets to the same array resource it loads
            // first.
            icons = resources.obtainTypedArray(iconsResId);
            iconsRef = new WeakReference<>(icons);
        }
    }

    /**
     * Queues the icon at index iconIndex for target and starts a worker to drain the queue. A
     * worker that has already run is replaced, since a Thread starts only once.
     */
    public final void loadDrawable(int iconIndex, DrawableTarget target) {
        LoadRequest request = new LoadRequest(this);
        request.iconIndex = iconIndex;
        request.callback = target;
        synchronized (loadWorker) {
            queue.add(request);
        }
        if (workerThread.getState() != Thread.State.NEW)
            workerThread = new Thread(loadWorker);
        workerThread.start();
    }

    /**
     * context must not be null, since its resources are read here.
     */
    DrawableLoader(DrawableCache drawableCache, Context context) {

        cache = drawableCache;
        queue = new ArrayList<>();

        iconsResId = R.array.activity_000_icons;
        contextRef = new WeakReference<>(context);
        Resources resources = context.getResources();
        if(resources!= null) {
            icons = resources.obtainTypedArray(R.array.activity_000_icons);
            iconsRef = new WeakReference<>(icons);
        }
    }
}
