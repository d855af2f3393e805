/*
 * Shows a previous and a next soccer match in two sub-views of one layout. Both are filled right
 * after the view is created with the same fixed score, team names and logo URLs; request results
 * are received but not acted on.
 */
package com.galvimex.andlivegaming.fragments.soccer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvimex.andlivegaming.LayoutResources;
import com.galvimex.andlivegaming.ViewIdResources;
import com.galvimex.andlivegaming.abstracts.NetcoDataFragment;
import com.galvimex.andlivegaming.data.RequestType;
import com.galvimex.asyncimageview.AsyncImageView;

public class PrevNextSoccerMatchFragment extends NetcoDataFragment{

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(LayoutResources.frag_soccer_prev_next_match, container,false);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setMatchData(ViewIdResources.prevMatch);
		setMatchData(ViewIdResources.nextMatch);
	}

	@Override
	public void onRequestFinishedSuccess(RequestType type, Bundle resultData) {
		
	}

	@Override
	public void onRequestFinishedError(RequestType type, Bundle resultData) {
		
	}
	
	/**
	 * resId names the container view of one match, and the score, names and logos are looked up
	 * inside that container. Nothing happens before the fragment has a view or when the container
	 * is missing. The child lookups are not null-checked, so each container must hold all five
	 * views with these ids.
	 */
	protected void setMatchData(final int resId){
		if(getView()!=null){
			View view = findViewById(resId);
			if(view!=null){
				TextView score = (TextView) view.findViewById(ViewIdResources.score);
				
				TextView homeName = (TextView) view.findViewById(ViewIdResources.homeName);
				TextView awayName = (TextView) view.findViewById(ViewIdResources.awayName);
				AsyncImageView homeLogo = (AsyncImageView) view.findViewById(ViewIdResources.homeLogo);
				AsyncImageView awayLogo = (AsyncImageView) view.findViewById(ViewIdResources.awayLogo);
				// Hard-coded sample match
				score.setText("1 - 0");
				homeLogo.setUrl("http://media.example/data_externe_iphone/FIFA/teams/team_64/fra.png");
				awayLogo.setUrl("http://media.example/data_externe_iphone/FIFA/teams/team_64/bra.png");
				homeName.setText("FRANCE");
				awayName.setText("BRAZIL");
			}
		}
	}
}
