/*
 * Finds each ad asset view on demand by searching the inflated root for the id currently stored in
 * the builder. Nothing is cached, so every getter call walks the view tree again. Changing a
 * builder id after the holder exists changes what later calls return.
 */
package xyz.welrolor;

import android.view.View;
import android.view.ViewGroup;

class AdViewHolderImpl implements AdViewHolder
{
	final AdViewHolderBuilder builder;
	final View view;

	AdViewHolderImpl(AdViewHolderBuilder builder, View view)
	{
		this.builder = builder;
		this.view = view;
	}

	@Override
	public ViewGroup getAdContainer()
	{
		// findViewById is generic, so the result is cast to ViewGroup here; if the view with this
		// id is not a ViewGroup, this throws ClassCastException.
		return view.findViewById(builder.adContainerId);
	}

	@Override
	public View getCtaButton()
	{
		return view.findViewById(builder.ctaId);
	}

	@Override
	public ViewGroup getMediaContainer()
	{
		return view.findViewById(builder.mediaContainerId);
	}

	@Override
	public View getTitleView()
	{
		return view.findViewById(builder.titleId);
	}

	@Override
	public View getView()
	{
		return view;
	}

	@Override
	public void setStarRating(Double rating) {

	}

	@Override
	public View getIconView() {
		return view.findViewById(builder.iconId);
	}

	@Override
	public View getRatingView() { return  view.findViewById(builder.ratingId); }

	@Override
	public View getBodyView() {
		return view.findViewById(builder.bodyId);
	}

	@Override
	public View getSponsoredView() {
		return view.findViewById(builder.sponsoredId);
	}

	@Override
	public View getAdvertiserView() {
		return view.findViewById(builder.advertiserId);
	}

	@Override
	public View getHeadlineView() {
		return view.findViewById(builder.headlineId);
	}

	@Override
	public View getPriceView() {
		return view.findViewById(builder.priceId);
	}

	@Override
	public View getStoreView() {
		return view.findViewById(builder.storeId);
	}
}
