/*
 * Creates an ad view holder for a given parent view group.
 */
package xyz.welrolor;

import android.view.ViewGroup;

public interface AdViewHolderFactory
{
	AdViewHolder createHolder(ViewGroup parent);
}
