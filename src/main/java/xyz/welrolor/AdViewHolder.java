/*
 * Exposes one inflated native ad layout: its root view, the ad and media containers, each ad asset
 * view by role, and a star-rating setter.
 */
package xyz.welrolor;

import android.view.View;
import android.view.ViewGroup;

public interface AdViewHolder
{
	ViewGroup getAdContainer();

	View getCtaButton();

	ViewGroup getMediaContainer();

	View getTitleView();

	View getView();
	void setStarRating(Double rating);
	View getIconView();
	View getRatingView();
	View getBodyView();
	View getSponsoredView();
	View getAdvertiserView();
	View getHeadlineView();
	View getPriceView();
	View getStoreView();
}
