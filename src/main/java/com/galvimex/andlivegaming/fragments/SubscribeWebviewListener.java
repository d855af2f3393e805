/*
 * Opens the terms page: it puts the terms URL string under the key url in a bundle, asks the host
 * activity for its webview intent, and starts that intent with the bundle as extras.
 */
package com.galvimex.andlivegaming.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galvimex.andlivegaming.ColorResources;
import com.galvimex.andlivegaming.navigation.WebviewActionProvider;

final class SubscribeWebviewListener implements View.OnClickListener {
    final SubscribeFragment fragment;

    SubscribeWebviewListener(SubscribeFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("url", this.fragment.getString(ColorResources.termsUrl));
        Context act = this.fragment.getActivity();
        // Nothing happens if the fragment is detached, if the activity does not implement
        // WebviewActionProvider, or if it returns no intent.
        if (act != null && (act instanceof WebviewActionProvider)) {
            Intent intent = ((WebviewActionProvider) act).getWebviewAction();
            if (intent != null) {
                intent.putExtras(bundle);
                act.startActivity(intent);
            }
        }
    }
}
