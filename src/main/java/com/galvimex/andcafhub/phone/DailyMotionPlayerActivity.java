package com.galvimex.andcafhub.phone;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.dailymotion.websdk.DMWebVideoView;
import com.galvimex.andcafhub.R;

public class DailyMotionPlayerActivity extends Activity {

	private DMWebVideoView mPlayer;

	private String url = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// hide title & action bars
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
		params.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
		getWindow().setAttributes(params);

		setContentView(R.layout.layout_dailymotion_activity_player);

		mPlayer = (DMWebVideoView) findViewById(R.id.player);

		url = getIntent().getStringExtra("dailymotionUrl");

		// Without a "dailymotionUrl" extra there is nothing to play, so the activity closes at
		// once.
		if (url == null) {
			finish();
		} else {
			// The extra holds the video's URL; the player takes its id, the last path segment
			// before any "_title" suffix.
			mPlayer.setVideoId(Uri.parse(url).getLastPathSegment().split("_")[0]);
		}
	}

	@Override
	public void onBackPressed() {
		// Allow the player to handle back presses
		mPlayer.handleBackPress(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// If an activity is paused and stopped, the video will pause.
		// It should be resumed in the Activity.onResume() method
		mPlayer.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// If a video is playing it should be paused in Activity.onPause() method
		mPlayer.onPause();
	}

}
