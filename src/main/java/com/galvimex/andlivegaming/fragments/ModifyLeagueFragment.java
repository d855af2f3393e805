/*
 * Edits the name of a league passed in the arguments under "league" by sending MODIFY_LEAGUE with
 * that league and the new name. On success it returns result code 11 with the new name under
 * "name" and finishes the activity. Any reply closes the progress dialog, and failures show a
 * toast.
 */
package com.galvimex.andlivegaming.fragments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.galvimex.andlivegaming.LayoutResources;
import com.galvimex.andlivegaming.StringResources;
import com.galvimex.andlivegaming.ViewIdResources;
import com.galvimex.andlivegaming.abstracts.NetcoDataFragment;
import com.galvimex.andlivegaming.model.League;
import com.galvimex.andlivegaming.data.RequestType;
import com.galvimex.utils.ProgressDialogs;

public class ModifyLeagueFragment extends NetcoDataFragment {

	protected EditText mLeagueName;
	protected ProgressDialog mProgressDialog;
	protected View mSave;
	protected Resources mResources;
	protected League league;
	
	protected View.OnClickListener mSaveBtnClick = new ModifyLeagueSaveListener(this);
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		mResources = getResources();
		
		mLeagueName = (EditText) findViewById(ViewIdResources.league_name);
		
		mSave = findViewById(ViewIdResources.save_button);
		if (mSave != null) {
			mSave.setOnClickListener(mSaveBtnClick);
		}
		
		// The field is prefilled only when the argument exists. Otherwise league stays null and is
		// sent as null.
		if(getArguments() != null && getArguments().containsKey("league")) {
			league = (League) getArguments().getParcelable("league");
		    if(league != null)
		    	mLeagueName.setText(league.name);
		}
	}
	
	protected String getLeagueName() {
		return (mLeagueName != null && mLeagueName.getText() != null)? mLeagueName.getText().toString() : null;
	}
	
	/**
	 * The original league goes along with the new name, so the request carries both the target and
	 * the change.
	 */
	protected void onSaveClicked() {
		boolean dataRequired = checkAllFields();
		if (dataRequired) {
			showProgressDialog(true);
			Bundle params = new Bundle();
			params.putParcelable("league", league);
			String name = getLeagueName();
			params.putString("name", name);
			loadRequest(RequestType.MODIFY_LEAGUE, params);
		}
	}
	
	/**
	 * Reuses a dialog that is already showing and only updates whether it can be cancelled.
	 */
	private void showProgressDialog(boolean cancelable){
		if (mProgressDialog == null || !mProgressDialog.isShowing()) {
			mProgressDialog = ProgressDialogs.create(getActivity());
		}
		mProgressDialog.setCancelable(cancelable);
	}
	
	public void dismiss(){
		try{
			if(mProgressDialog != null && mProgressDialog.isShowing()){
				mProgressDialog.dismiss();
			}
		}catch(Exception e){
		}
	}
	
	/**
	 * Only emptiness is checked, so a name of spaces passes.
	 */
	protected boolean checkAllFields() {
		boolean result = true;
		String strName = getLeagueName();
		if(TextUtils.isEmpty(strName)){
			mLeagueName.setError(mResources.getString(StringResources.error_league_name));
			result = false;
		}
		return result;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(LayoutResources.fragment_modify_league, container,
                false);
        return view;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public void onRequestFinishedSuccess(RequestType requestType,
			Bundle resultData) {
		// dismiss runs before the switch, so every request type closes the dialog. The second call
		// inside the case then finds no dialog showing and does nothing.
		dismiss();
		switch (requestType) {
			case MODIFY_LEAGUE:
				dismiss();
				// A missing "result" reads as false and shows the error toast.
				Boolean result = resultData.getBoolean("result");
				if(result) {
					Intent i = new Intent();
					// The name is read from the field when the reply arrives, so the caller
					// receives the text as it is at that moment.
					String strName = getLeagueName();
					i.putExtra("name", strName);
					// Code 11 with the "name" extra is what the launching activity receives in its
					// onActivityResult.
					getActivity().setResult(11, i);
					getActivity().finish();
					Toast.makeText(getActivity(), getResources().getString(StringResources.league_modified), Toast.LENGTH_LONG).show();
				} else {
					Toast.makeText(getActivity(), getResources().getString(StringResources.league_modify_error), Toast.LENGTH_LONG).show();
				}
				break;
			default:
				break;
		}
	}
	
	@Override
	public void onRequestFinishedError(RequestType requestType,
			Bundle resultData) {
		dismiss();
		switch (requestType) {
			case MODIFY_LEAGUE:
				dismiss();
				Toast.makeText(getActivity(), getResources().getString(StringResources.league_modify_error), Toast.LENGTH_LONG).show();
				break;
			default:
				break;
		}
	}
	
}
