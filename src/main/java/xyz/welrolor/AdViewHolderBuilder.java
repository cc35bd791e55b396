/*
 * Collects a layout resource and the view id of each ad asset through chained setters, then
 * inflates that layout into holders that look those ids up. Each holder keeps a reference to this
 * builder instead of copying the ids.
 */
package xyz.welrolor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class AdViewHolderBuilder implements AdViewHolderFactory
{
	private final Context context;
	private final int layoutId;

	/**
	 * Package-private so AdViewHolderImpl can read them at each lookup; an id that is never set
	 * keeps the int default 0.
	 */
	int adContainerId;
	int ctaId;
	int mediaContainerId;
	int titleId;
	int iconId;
	int ratingId;
	int bodyId;
	int sponsoredId;
	int advertiserId;
	int headlineId;
	int priceId;
	int storeId;

	public AdViewHolderBuilder(Context context, int layoutId)
	{
		this.context = context;
		this.layoutId = layoutId;
	}

	public AdViewHolderBuilder setAdContainerId(int adContainerId)
	{
		this.adContainerId = adContainerId;
		return this;
	}

	public AdViewHolderBuilder setStoreId(int storeId)
	{
		this.storeId = storeId;
		return this;
	}

	public AdViewHolderBuilder setMediaContainerId(int mediaContainerId)
	{
		this.mediaContainerId = mediaContainerId;
		return this;
	}

	public AdViewHolderBuilder setIconId(int iconId)
	{
		this.iconId = iconId;
		return this;
	}

	public AdViewHolderBuilder setSponsoredId(int sponsoredId)
	{
		this.sponsoredId = sponsoredId;
		return this;
	}

	public AdViewHolderBuilder setTitleId(int titleId)
	{
		this.titleId = titleId;
		return this;
	}

	public AdViewHolderBuilder setBodyId(int bodyId)
	{
		this.bodyId = bodyId;
		return this;
	}

	@Override
	public AdViewHolder createHolder(ViewGroup parent)
	{
		// attachToRoot is false, so parent only supplies layout parameters and the caller must add
		// the returned view itself; each call inflates a new view.
		View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
		return new AdViewHolderImpl(this, view);
	}
}
