// Stand-in for the old ad SDK's banner, which is an ad service and is not rebuilt here: a grey
// View of the banner's size that can be added to a layout; loadAd does nothing, and no ad is ever
// fetched or shown, so destroy has nothing to release.
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {

	private final AdSize adSize;

	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
		this.adSize = adSize;
		setBackgroundColor(Color.LTGRAY);
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		float dp = getResources().getDisplayMetrics().density;
		setMeasuredDimension(resolveSize((int) (adSize.width * dp), widthSpec),
				resolveSize((int) (adSize.height * dp), heightSpec));
	}

	public void loadAd(AdRequest request) {
	}

	public void destroy() {
	}
}
