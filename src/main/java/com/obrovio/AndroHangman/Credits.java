/*
 * Shows the credits layout in portrait, with its five text lines, tv1 to tv5, drawn in the
 * school.ttf font from the app's assets.
 */
package com.obrovio.AndroHangman;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Credits screen: the lines of the credits layout, in the school.ttf font.
 */
public class Credits extends Activity {

	private TextView tv1,tv2,tv3,tv4,tv5;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.credits);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		tv1 = (TextView)findViewById(R.id.tv1);
		tv2 = (TextView)findViewById(R.id.tv2);
		tv3 = (TextView)findViewById(R.id.tv3);
		tv4 = (TextView)findViewById(R.id.tv4);
		tv5 = (TextView)findViewById(R.id.tv5);

		// One Typeface is built from the asset and shared by the five views, so the font is loaded
		// once per creation of the screen.
		Typeface font =  Typeface.createFromAsset(getAssets(), "school.ttf");
		tv1.setTypeface(font);
		tv2.setTypeface(font);
		tv3.setTypeface(font);
		tv4.setTypeface(font);
		tv5.setTypeface(font);
	}
}
