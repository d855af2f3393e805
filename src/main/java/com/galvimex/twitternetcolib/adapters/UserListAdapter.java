/*
 * Fills user rows with the screen name prefixed by "@", the profile image and, when present, the
 * upper-cased name. It marks as checked the row whose user's extraOne equals the selected id. The
 * selected id starts as Preferences.getUserId for the context, and setSelectedUserId can replace
 * it.
 */
package com.galvimex.twitternetcolib.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvimex.asyncimageview.AsyncImageView;
import com.galvimex.twitternetcolib.LayoutIds;
import com.galvimex.twitternetcolib.ViewIds;
import com.galvimex.twitternetcolib.utils.Preferences;
import com.galvimex.twitternetcolib.bo.TwitterUser;
import com.galvimex.utils.CheckableRelativeLayout;

import java.util.ArrayList;

public final class UserListAdapter extends com.foxykeep.datadroid.a.a_2 {

    private String selectedUserId;
    
    public UserListAdapter(Context context, ArrayList<TwitterUser> data) {
        super(data);
        selectedUserId = Preferences.getUserId(context);
    }
    
    public final void setSelectedUserId(String userId) {
        this.selectedUserId = userId;
    }
    
    @Override
    public final View a(int position, View v, ViewGroup parent, Object item) {
        // v is used directly, so it must not be null, and its root must be a
        // CheckableRelativeLayout.
        TwitterUser user = (TwitterUser) item;

        TextView screenNameTv  = (TextView)  v.findViewById(ViewIds.screenName);
        AsyncImageView logoImg = (AsyncImageView) v.findViewById(ViewIds.image);
        
        screenNameTv.setText("@" + user.screenName);
        logoImg.setUrl(user.profileImageUrl);
        
        // With no name the title is left untouched, keeping whatever text the row view already
        // held.
        if (!TextUtils.isEmpty(user.name)) {
            ((TextView)  v.findViewById(ViewIds.title)).setText(user.name.toUpperCase());
        }
        
        ((CheckableRelativeLayout)v).setChecked((!TextUtils.isEmpty(user.extraOne) && user.extraOne.equals(selectedUserId)) ? true : false);
        
        return v;
    }

    @Override
    public final int getLayoutId() {
        return LayoutIds.userListItem;
    }
}
