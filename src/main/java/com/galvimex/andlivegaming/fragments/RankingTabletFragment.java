/*
 * Keeps RankingFragment's behaviour and only inflates fragment_ranking_tablet in place of the
 * default layout.
 */
package com.galvimex.andlivegaming.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvimex.andlivegaming.LayoutResources;

public class RankingTabletFragment extends RankingFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutResources.fragment_ranking_tablet, container, false);
    }
}
