/*
 * Builds the share screen: a list with a header of Facebook, Twitter and mail buttons, plus three
 * rows for rating the app, visiting the website and reporting a bug. The header buttons get
 * listener objects that call back into getText, getSubject and startActivity on this fragment,
 * while row taps are handled here after shifting the position past the header. The bug report
 * composes an email with the device model, OS release and app version.
 */
package com.galvimex.andcafhub.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.abstracts.NetcoDataFragment;
import com.galvimex.andcafhub.adapters.ShareAppAdapter;
import com.galvimex.andcafhub.data.WorkerType;
import com.galvimex.andcafhub.intents.ActivityIntents;

import java.util.ArrayList;

public class ShareAppFragment extends NetcoDataFragment implements AdapterView.OnItemClickListener {

	/**
	 * MIME type of the bug report email.
	 */
	private static final String TEXT_PLAIN = "text/plain";
	/**
	 * Line separator used to lay out the bug report body.
	 */
	private static final String CARRIER_RETURN = "\n";
	private ListView mListView;
	private ShareAppAdapter mAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fgt_share_app, container, false);
		return view;

	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		com.foxykeep.datadroid.c.g.b(this);

		mListView = (ListView) findViewById(R.id.list);

		// The order of these rows sets the positions that onItemClick checks: 0 rates the app, 1
		// opens the website, 2 reports a bug.
		ArrayList<String> list = new ArrayList<String>();
		list.add(getString(R.string.ch_share_rate_this_app));
		list.add(getString(R.string.ch_share_visit_site));
		list.add(getString(R.string.ch_share_report_bug));
		mAdapter = new ShareAppAdapter(list);

		// The header is added before setAdapter because older ListView versions reject
		// addHeaderView once an adapter is set.
		initializeListHeader();
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(this);
	}

	private void initializeListHeader() {
		// When detached, no header is added, so getHeaderViewsCount is zero and onItemClick shifts
		// positions by nothing.
		if (getActivity() != null) {
			LayoutInflater inflater = getActivity().getLayoutInflater();

			View layout = inflater.inflate(R.layout.share_app_header, mListView, false);
			// Passing false for isSelectable keeps taps on the header itself out of onItemClick;
			// only its buttons react.
			mListView.addHeaderView(layout, null, false);

			layout.findViewById(R.id.facebook)
					.setOnClickListener(new FacebookShareClickListener(this));
			layout.findViewById(R.id.twitter)
					.setOnClickListener(new TwitterShareClickListener(this));
			layout.findViewById(R.id.mail).setOnClickListener(new MailShareClickListener(this));
		}
	}

	@Override
	protected int getRibbonId() {
		return 0;
	}

	@Override
	protected void setActionBar(ActionBar actionBar) {
	}

	@Override
	public void onRequestFinishedSuccess(WorkerType type, Bundle data) {
	}

	@Override
	public void onRequestFinishedError(WorkerType type, Bundle data) {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions include header views, so with one header a tap on raw position 1 becomes 0 and
		// opens the store.
		position = position - mListView.getHeaderViewsCount();
		if (getActivity() != null) {
			if (position == 0) {
				FragmentActivity activity = getActivity();
				Intent playstoreIntent = new Intent(Intent.ACTION_VIEW);
				String playstoreUrl = ActivityIntents.getPlayStoreUrl(activity);
				playstoreIntent.setData(Uri.parse(playstoreUrl));
				startActivity(playstoreIntent);
			} else if (position == 1) {
				Context activity = getActivity();
				Intent websiteIntent = new Intent(Intent.ACTION_VIEW);
				String websiteUrl = activity.getString(R.string.ch_visit_website);
				websiteIntent.setData(Uri.parse(websiteUrl));
				startActivity(websiteIntent);
			} else {
				sendFeedback();
			}
		}
	}

	// Sends an email to the support address with some details about the current application
	// and the running device.
	private void sendFeedback() {
		String emailReceiver[] = new String[] { getString(R.string.support_email_receiver) };

		// These defaults remain if the package lookup fails: an empty version name, code 0 and a
		// null subject.
		String versionName = "";
		int versionCode = 0;
		String subject = null;
		try {
			PackageInfo pInfo = getActivity().getPackageManager()
					.getPackageInfo(getActivity().getPackageName(), 0);
			versionName = pInfo.versionName;
			versionCode = pInfo.versionCode;
			subject = getString(R.string.ch_support_email_subject, getActivity()
					.getPackageManager().getApplicationLabel(pInfo.applicationInfo));
		} catch (Exception e) {
		}
		StringBuilder sb = new StringBuilder();
		// The body opens with two blank lines ahead of the device details.
		sb.append(CARRIER_RETURN);
		sb.append(CARRIER_RETURN);
		sb.append(getString(R.string.ch_report_a_bug_model, Build.MODEL)).append(CARRIER_RETURN);
		sb.append(getString(R.string.ch_report_a_bug_os, Build.VERSION.RELEASE)).append(
				CARRIER_RETURN);
		// Both the version name and the version code are formatted into one line, for example ""
		// and 0 after a failed lookup.
		sb.append(getString(R.string.ch_report_a_bug_app_version, versionName, versionCode))
				.append(CARRIER_RETURN).append(CARRIER_RETURN);

		final Intent emailIntent = new Intent(Intent.ACTION_SEND);
		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, emailReceiver);
		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, sb.toString());
		emailIntent.setType(TEXT_PLAIN);
		startActivity(emailIntent);
	}

	/**
	 * Used by the mail and Twitter buttons; fills the share text template with the app label and
	 * the Play Store URL.
	 */
	final String getText() {
		return getString(R.string.ch_shareact_app_text, getAppName(),
				ActivityIntents.getPlayStoreUrl(getActivity()));
	}

	/**
	 * Used by the mail button as the email subject.
	 */
	final String getSubject() {
		return getString(R.string.ch_shareact_app_subject, getAppName());
	}

	/**
	 * Reads this app's installed label; if the lookup throws NameNotFoundException, an empty
	 * string is returned instead.
	 */
	private CharSequence getAppName() {
		PackageManager packageManager = getActivity().getPackageManager();

		CharSequence appName = "";
		try {
			appName = packageManager.getApplicationLabel(packageManager.getApplicationInfo(
					getActivity().getPackageName(), 0));
		} catch (PackageManager.NameNotFoundException e) {
		}

		return appName;
	}

	@Override
	protected String getScreenName() {
		return getString(R.string.track_share);
	}
}
