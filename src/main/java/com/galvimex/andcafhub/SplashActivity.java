/*
 * Splash screen shown at launch. It hides the title bar, shows layout_splash with the app's
 * version name, and starts a SplashTimer bound to this activity.
 */
package com.galvimex.andcafhub;

import a.a.a.a.f;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvimex.flip.FlipCountdownView;

import java.util.Locale;

public class SplashActivity extends FragmentActivity {
	private final long SPLASHTIME = 5000;
	private TextView mVersion;
	private ImageView mImageView;
	private TextView mTextView;
	private ImageView can;
	private View mView;
	private View mView1;
	private View mView2;
	private View mView3;
	private View mView4;

	private FlipCountdownView mZeroValue1;
	private FlipCountdownView mFirstValue1;
	private FlipCountdownView mFirstValue2;
	private FlipCountdownView mFirstValue3;
	private FlipCountdownView mFirstValue4;
	private FlipCountdownView mSecondeValue1;
	private FlipCountdownView mSecondeValue2;
	private FlipCountdownView mSecondeValue3;
	private FlipCountdownView mSecondeValue4;
	private CountDownTimer mTimer;

	private static final String SPACE = " ";
	private final static long start_date = 1421449200000L;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle icicle) {
		// A window feature must be requested before any content is set, so this call comes before
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(icicle);

		f.a(this, new com.a.a.a_2());

		// We modify the layout to be set the splash layout
		setContentView(R.layout.layout_splash);
		mVersion = (TextView) findViewById(R.id.version);
		PackageManager packageManager = getPackageManager();
		try {
			PackageInfo pinfo = null;
			pinfo = packageManager.getPackageInfo(getPackageName(), 0);
			// For Arabic the version name comes before the label, otherwise after it. With label L
			// and name N, this gives "L N" normally and "N L" for Arabic.
			if (!Locale.getDefault().getLanguage().equalsIgnoreCase("ar")) {
				mVersion.setText(getString(R.string.ch_version) + " "
						+ pinfo.versionName);
			} else {
				mVersion.setText(pinfo.versionName + " "
						+ getString(R.string.ch_version));
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			// If the package info lookup fails, the version line is hidden instead of being left
			// blank.
			mVersion.setVisibility(View.GONE);
		}

		new SplashTimer(SplashActivity.this).start();
	}
}
