/*
 * Shows a single trophy picked by the "trophy_id" fragment argument. Once the view exists it
 * requests the gamer's trophy list, picks the matching entry when the request succeeds, and fills
 * in the image, name and description. The share button sends a plain-text share intent with the
 * trophy name and an app link. Sharing does nothing until a trophy has been matched, and request
 * errors leave the layout as inflated.
 */
package com.galvimex.andlivegaming.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvimex.andlivegaming.ColorResources;
import com.galvimex.andlivegaming.DrawableResources;
import com.galvimex.andlivegaming.LayoutResources;
import com.galvimex.andlivegaming.ViewIdResources;
import com.galvimex.andlivegaming.abstracts.NetcoDataFragment;
import com.galvimex.andlivegaming.model.Trophy;
import com.galvimex.andlivegaming.data.RequestType;
import com.galvimex.asyncimageview.AsyncImageView;

import java.util.ArrayList;

public class BadgeFragment extends NetcoDataFragment implements View.OnClickListener {

	protected AsyncImageView imageView;
	protected TextView trophyName;
	protected TextView description;

	protected String trophy_id;
	/**
	 * Stays null until a matching trophy arrives, and onClick checks it before sharing.
	 */
	protected Trophy trophy = null;

	/**
	 * No arguments are set here; onViewCreated reads "trophy_id" from getArguments(), so the
	 * caller must supply them before the view is created.
	 */
	public static BadgeFragment newInstance() {
		final BadgeFragment f = new BadgeFragment();

		return f;
	}

	@Override
	public void onViewCreated(final View root, final Bundle savedInstanceState) {
		super.onViewCreated(root, savedInstanceState);

		imageView = (AsyncImageView) findViewById(ViewIdResources.trophy_image);
		trophyName = (TextView) findViewById(ViewIdResources.trophy_name);
		description = (TextView) findViewById(ViewIdResources.description);

		findViewById(ViewIdResources.share_button).setOnClickListener(this);

		trophy_id = getArguments().getString("trophy_id");
		// A null bundle sends the request without extra parameters.
		loadRequest(RequestType.GET_GAMER_TROPHIES, null);
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		return inflater.inflate(LayoutResources.fragment_badge, container, false);
	}

	@Override
	public void onRequestFinishedSuccess(final RequestType type, final Bundle resultData) {
		ArrayList<Trophy> trophies = null;

		switch (type) {
		case GET_GAMER_TROPHIES:
			trophies = resultData.getParcelableArrayList("result");

			if (trophies != null) {
				for (final Trophy tp : trophies) {
					// The loop does not break, so if ids repeat the last match wins; null or empty
					// ids never match.
					if ((tp.id != null) && (tp.id.length() > 0) && tp.id.equals(trophy_id)) {
						trophy = tp;
					}
				}

				if (trophy != null) {
					initializeView(trophy);
				}
			}
			break;
		}
	}

	private void initializeView(final Trophy trophy) {
		if (trophy != null) {
			// The default image is set first, so it stays when pictureUrl is null.
			imageView.setDefaultImageResource(DrawableResources.default_trophy);
			if (trophy.pictureUrl != null) {
				imageView.setUrl(trophy.pictureUrl);
			}
			// An empty or null name or description leaves the layout's text unchanged.
			if ((trophy.name != null) && (trophy.name.length() > 0)) {
				trophyName.setText(trophy.name);
			}
			if ((trophy.description != null) && (trophy.description.length() > 0)) {
				description.setText(trophy.description);
			}
		}
	}

	@Override
	public void onRequestFinishedError(final RequestType type, final Bundle resultData) {

	}

	@Override
	public void onClick(final View arg0) {
		if (arg0.getId() == ViewIdResources.share_button) {
			if (trophy != null) {

				final Intent sendIntent = new Intent(Intent.ACTION_SEND);
				sendIntent.setType("text/plain");
				// The text is share_trophy_text, a space, the trophy name, a space, then
				// app_link_format with the package name substituted, for example the package
				// "com.example.app" filled into its placeholder.
				sendIntent.putExtra(
						Intent.EXTRA_TEXT,
						getString(ColorResources.share_trophy_text)
								+ " "
								+ trophy.name
								+ " "
								+ String.format(getString(ColorResources.app_link_format), getActivity().getApplicationContext()
										.getPackageName()));
				sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(ColorResources.share_subject));
				// The chooser lets the user pick the app that receives the share.
				startActivity(Intent.createChooser(sendIntent, getString(ColorResources.share_chooser_title)));
			}
		}
	}
}
