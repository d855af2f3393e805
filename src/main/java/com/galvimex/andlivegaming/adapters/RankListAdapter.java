/*
 * Binds Rank objects to rows of the ranking_item layout, showing the rank number, an avatar from
 * the gamer's original avatar URL, the score and the gamer's nickname, with alternating row
 * shading. Child views are cached in a RankingViewHolder kept as the row's tag.
 */
package com.galvimex.andlivegaming.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.foxykeep.datadroid.a.a_2;
import com.galvimex.andlivegaming.ColorResources;
import com.galvimex.andlivegaming.DrawableResources;
import com.galvimex.andlivegaming.LayoutResources;
import com.galvimex.andlivegaming.ViewIdResources;
import com.galvimex.andlivegaming.model.Rank;
import com.galvimex.andlivegaming.views.CornerTransformation;
import com.galvimex.asyncimageview.AsyncImageView;
import com.galvimex.utils.EvenRelativeLayout;

import java.util.ArrayList;

/**
 * Adapter for ranking list.
 *
 */
public final class RankListAdapter extends a_2 {

	public RankListAdapter(ArrayList data) {
		super(data);
	}

	public int getLayoutId() {		
		return LayoutResources.ranking_item;
	}
	
	public View a(int pos, View view, ViewGroup parent, Object element) {
		Rank rank = (Rank) element;
		RankingViewHolder holder = (RankingViewHolder) view.getTag();
		if (holder == null) {
			holder = new RankingViewHolder(this, (byte) 0);
			// The field called name holds the position view and shows rank.rank, while detail
			// holds the name view and shows the nickname.
			holder.name = (TextView) view.findViewById(ViewIdResources.position);
			holder.detail = (TextView) view.findViewById(ViewIdResources.name);
			holder.points = (TextView) view.findViewById(ViewIdResources.points);
			holder.image = (AsyncImageView) view.findViewById(ViewIdResources.avatar);
			holder.rootLayout = (EvenRelativeLayout) view.findViewById(ViewIdResources.row_layout);
			view.setTag(holder);
		}
        holder.name.setText(String.valueOf(rank.rank));
        // The default image is set on every bind, not only when the holder is created.
        holder.image.setDefaultImageResource(DrawableResources.default_avatar);
        // Each link from rank.gamer down to the URL is checked in turn, so a missing gamer or
        // avatar format falls to the else branch, which passes a null URL rather than skipping the
        // call.
        if(rank.gamer != null
            && rank.gamer.avatarFormats != null
            && rank.gamer.avatarFormats.original != null
            && rank.gamer.avatarFormats.original.url != null) {
            CornerTransformation transformation = new CornerTransformation(0, parent.getContext().getResources().getColor(ColorResources.avatar_border));
            holder.image.setTransformation(transformation);
            holder.image.setUrl(rank.gamer.avatarFormats.original.url);
        } else {
            holder.image.setUrl(null);
        }

        // a score of -1 is shown as 0
		if (rank.score == -1) {
			holder.points.setText("0");
		}else {
			// Any score other than -1, other negative values included, is shown as its plain
			// decimal text.
			holder.points.setText(String.valueOf(rank.score));
		}
		// A rank without a gamer shows an empty name, a case the avatar check above also
		// allows.
		holder.detail.setText(rank.gamer != null ? rank.gamer.nickname : "");
		holder.rootLayout.setEven(pos % 2 == 0);
		return view;
	}
}
