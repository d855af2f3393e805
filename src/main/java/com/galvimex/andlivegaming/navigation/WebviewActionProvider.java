package com.galvimex.andlivegaming.navigation;

import android.content.Intent;

/**
 * Implemented by a context that can supply the webview intent.
 */
public interface WebviewActionProvider {

    /**
     * Get intent to the webview
     *
     * @return Intent to the webview activity
     */
    Intent getWebviewAction();
}
