/*
 * Keeps all of RankingFragment's behaviour and only inflates fragment_ranking_no_header instead,
 * giving the same ranking with a different layout.
 */
package com.galvimex.andlivegaming.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvimex.andlivegaming.LayoutResources;

public class RankingNoHeaderFragment extends RankingFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutResources.fragment_ranking_no_header, container, false);
    }
}
