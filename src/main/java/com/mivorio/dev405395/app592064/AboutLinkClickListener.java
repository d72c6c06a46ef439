/*
 * Click listener that passes its stored link string to owner.openLink each time the view it is set
 * on is clicked.
 */
package com.mivorio.dev405395.app592064;

import android.view.View;

final class AboutLinkClickListener implements View.OnClickListener {

    final String link;
    final About53377 owner;

    AboutLinkClickListener(About53377 parent, String url) {
        owner = parent;
        link = url;
    }

    @Override
    public final void onClick(View v) {
        owner.openLink(link);
    }
}
