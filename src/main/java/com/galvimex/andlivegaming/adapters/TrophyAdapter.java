/*
 * Binds a Trophy to a list row, over the list passed to the constructor. Child views are cached in
 * a TrophyViewHolder stored as the view's tag. The name and description are written only when they
 * hold real text, the picture URL goes to the async image view, and the row parity goes to the
 * root layout.
 */
package com.galvimex.andlivegaming.adapters;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvimex.andlivegaming.LayoutResources;
import com.galvimex.andlivegaming.ViewIdResources;
import com.galvimex.andlivegaming.model.Trophy;
import com.galvimex.asyncimageview.AsyncImageView;
import com.galvimex.utils.EvenRelativeLayout;

import java.util.ArrayList;

public final class TrophyAdapter extends com.foxykeep.datadroid.a.a_2 {

	public TrophyAdapter(ArrayList data) {
		super(data);
	}

	@Override
	public View a(int position, View convertView, ViewGroup root, Object item) {
		
		final Trophy trophy = (Trophy) item;

		// convertView must be non-null here. A null tag marks a view that has not been bound yet,
		// so it gets a new holder.
		TrophyViewHolder holder = (TrophyViewHolder) convertView.getTag();

		final boolean even = position % 2 == 0;

		if (holder == null) {

			holder = new TrophyViewHolder(this);
			holder.rootLayout = (EvenRelativeLayout) convertView.findViewById(ViewIdResources.rootLayout);
			holder.title = (TextView) convertView.findViewById(ViewIdResources.title);
			holder.description = (TextView) convertView.findViewById(ViewIdResources.description);
			holder.image = (AsyncImageView) convertView.findViewById(ViewIdResources.image);
			convertView.setTag(holder);
		}

        // When the name is null, empty or the literal text "null", the title view is left
        // untouched. The description below follows the same rule.
        if(!TextUtils.isEmpty(trophy.name) && !trophy.name.equals("null")) {
            holder.title.setText(trophy.name);
        }

        if(!TextUtils.isEmpty(trophy.description) && !trophy.description.equals("null")) {
            holder.description.setText(trophy.description);
        }

        holder.image.setUrl(trophy.pictureUrl);
		
		holder.rootLayout.setEven(even);
		return convertView;
	}

	@Override
	public int getLayoutId() {
		return LayoutResources.trophyItem;
	}
}
