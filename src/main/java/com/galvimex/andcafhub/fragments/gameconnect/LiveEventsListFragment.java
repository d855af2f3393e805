/*
 * Extends the library live events list with three footer buttons, reward, broadcasters and rules,
 * each opening a webview on a URL held in this fragment. onCreate replaces the placeholder URLs
 * with string resources, and initializeFooter wires the buttons to click listeners that read those
 * fields when clicked, then gives them and the inherited leagues and ranking views a white ripple.
 */
package com.galvimex.andcafhub.fragments.gameconnect;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.views.RippleDrawable;

public class LiveEventsListFragment extends com.galvimex.andlivegaming.fragments.soccer.LiveEventsListFragment {
    protected View reward, diffuser, rules;
    /**
     * Package-private so the click listener classes can read them; the initial values hold only
     * until onCreate runs.
     */
    String mUrlBroadcasters = "http://www.sportsapp.example/", mUrlRewards = "http://www.sportsapp.example/", mUrlRules = "http://www.sportsapp.example/";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUrlBroadcasters = getString(R.string.lg_broadcasters_url);
        mUrlRewards = getString(R.string.lg_rewards_url);
        mUrlRules = getString(R.string.lg_rules_url);
    }

    @Override
    protected void initializeFooter(View view) {
        super.initializeFooter(view);
        reward = view.findViewById(R.id.rewardBtn);
        // Each footer view is optional: a missing id leaves its field null and skips both the
        // listener and the ripple.
        if (reward != null) {
            reward.setOnClickListener(new RewardsClickListener(this));
            RippleDrawable.createRipple(reward, Color.WHITE);
        }

        diffuser = view.findViewById(R.id.diffuserBtn);
        if (diffuser != null) {
            diffuser.setOnClickListener(new BroadcastersClickListener(this));
            RippleDrawable.createRipple(diffuser, Color.WHITE);
        }

        rules = view.findViewById(R.id.rulesBtn);
        if (rules != null) {
            rules.setOnClickListener(new RulesClickListener(this));
            RippleDrawable.createRipple(rules, Color.WHITE);
        }

        if (leagues != null) {
            RippleDrawable.createRipple(leagues, Color.WHITE);
        }

        if (ranking != null) {
            RippleDrawable.createRipple(ranking, Color.WHITE);
        }
    }
}
