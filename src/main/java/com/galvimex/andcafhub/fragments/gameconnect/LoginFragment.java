/*
 * After the superclass builds the view, it finds the login and subscribe views by id, casts them
 * to Button, keeps them in fields and gives each a white ripple through RippleDrawable.
 */
package com.galvimex.andcafhub.fragments.gameconnect;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.views.RippleDrawable;

public class LoginFragment extends com.galvimex.andlivegaming.fragments.LoginFragment {

    private Button mLoginButton;
    private Button mSubscribeButton;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mLoginButton = (Button) findViewById(R.id.connexion);
        mSubscribeButton = (Button) findViewById(R.id.subscribe);
        RippleDrawable.createRipple(mLoginButton, Color.WHITE);
        RippleDrawable.createRipple(mSubscribeButton, Color.WHITE);
    }
}
