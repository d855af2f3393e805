/*
 * Chains other workers into one login flow instead of sending its own request, which is why
 * getUrl, parseJson and getSecretKey return null. start first tries an email login. Only when no
 * User comes back does it ask CheckEmailWorker about the email, and then it either subscribes and
 * logs in or returns a Bundle holding only a flag.
 */
package com.galvimex.andlivegaming.data.workers;

import android.content.Context;
import android.os.Bundle;

import com.galvimex.andlivegaming.model.User;
import com.galvimex.signing.workers.SigningBaseWorker;

public class LoginFacebookWorker extends SigningBaseWorker {

    public LoginFacebookWorker(Context context) {
        super(context);
    }

    @Override
    public String getUrl(Bundle extras) {
        return null;
    }

    @Override
    public Bundle parseJson(String response, Bundle extras) {
        return null;
    }

    @Override
    public Bundle start(Bundle extras) {

        // The same extras feed every chained worker, so they must hold the fields that each of
        // those workers reads.
        Bundle result = new LoginWorker(mContext).start(extras);

        Boolean emailAlreadyUsed = null;
        // A null Bundle and a Bundle without a "result" User both count as a failed login.
        if ((result == null || ((User) result.getParcelable("result")) == null)) {
            result = new CheckEmailWorker(mContext).start(extras);

            // Defaults to false when CheckEmailWorker returns null, which leads to the Bundle
            // holding only the "email_already_used" key.
            emailAlreadyUsed = false;
            if (result != null) {
                emailAlreadyUsed = result.getBoolean("result", false);
            }

            if (!emailAlreadyUsed) {
                result = new Bundle();
                result.putBoolean("email_already_used", !emailAlreadyUsed);
            } else {
                // When the check reports true, the account is created and logged in through
                // SubscribeAndLoginWorker, and its Bundle becomes the result.
                result = new SubscribeAndLoginWorker(mContext).start(extras);
            }

        }

        return result;
    }

    private boolean getLoginFacebook(Bundle extras) {

        boolean nicknameAvailable = false;

        String nickname = extras.getString("nickname");
        CheckUserNameWorker checkUserNameWorker = new CheckUserNameWorker(
                mContext);

        int i = 0;
        boolean hasServerError = true;
        while (hasServerError) {
            Bundle response = checkUserNameWorker.start(extras);
            hasServerError = true;

            if (response != null) {
                nicknameAvailable = response.getBoolean("result", false);
                hasServerError = !nicknameAvailable;

            }
            if (hasServerError && response != null) {
                ++i;
                extras.putString("nickname", nickname + i);
            } else {
                break;
            }
        }

        if (hasServerError) {
            return false;
        }

        return true;
    }

    @Override
    public String getSecretKey(Bundle extras) {
        return null;
    }

}
