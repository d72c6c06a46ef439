/*
 * Wraps findViewById with a null check on the container; the view it finds may still be null.
 */
package com.mivorio.dev405395.app592064;

import android.view.View;

/**
 * Looks a view up by id inside a container; null when the container is null or lacks it.
 */
final class ViewFinder
{
	static View find(View container, int id)
	{
		return container == null ? null : container.findViewById(id);
	}
}
