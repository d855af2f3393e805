/*
 * Tablet version of the soccer live events list: it inflates a tablet layout and turns the two
 * optional footer buttons into my-leagues and ranking shortcuts, whose listeners open those
 * screens from this fragment's activity.
 */
package com.galvimex.andlivegaming.fragments.soccer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvimex.andlivegaming.LayoutResources;
import com.galvimex.andlivegaming.StringResources;
import com.galvimex.andlivegaming.ViewIdResources;
import com.galvimex.utils.AlphaButton;

public class LiveEventsListTabletFragment extends LiveEventsListFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutResources.frag_events_list_tablet, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each footer button is optional in the layout; when present it is cast to AlphaButton, so
        // the view with that id must be one.
        View myleague = view.findViewById(ViewIdResources.footerBtn1);
        if (myleague != null) {
            ((AlphaButton) myleague).setText(getString(StringResources.my_leagues).toUpperCase());
            myleague.setOnClickListener(new FirstFooterClickListener(this));
        }

        View ranking = view.findViewById(ViewIdResources.footerBtn2);
        if (ranking != null) {
            ((AlphaButton) ranking).setText(getString(StringResources.ranking).toUpperCase());
            ranking.setOnClickListener(new SecondFooterClickListener(this));
        }
        refresh();
    }

    /**
     * Overridden with an empty body, so the parent's list-footer hook adds nothing here.
     */
    @Override
    protected void setListFooter() {
    }
}
