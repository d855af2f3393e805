/*
 * On click, shares the app by sending an email-type intent that carries the fragment's share text
 * and subject.
 */
package com.galvimex.andcafhub.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

final class MailShareClickListener implements View.OnClickListener {

    final ShareAppFragment fragment;

    MailShareClickListener(ShareAppFragment shareAppFragment) {
        fragment = shareAppFragment;
    }

    @Override
    public final void onClick(View v) {
        final Intent mailIntent = new Intent(Intent.ACTION_SEND);
        final String urlToShare = fragment.getText();
        final String subject = fragment.getSubject();

        mailIntent.putExtra(Intent.EXTRA_TEXT, urlToShare);
        mailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        // The message/rfc822 type narrows the matching activities to apps that handle email
        // content.
        mailIntent.setType("message/rfc822");
        try {
            // If no app accepts the intent, the exception is swallowed and the click does nothing.
            fragment.startActivity(mailIntent);
        } catch (ActivityNotFoundException ignore) {
        }
    }
}
