// Stand-in for oauthlib's signing consumer: signs with Signpost's CommonsHttpOAuthConsumer.
package oauthlib.consumer.impl;

import oauth.signpost.commonshttp.CommonsHttpOAuthConsumer;
import oauthlib.consumer.SigningConsumer;

import org.apache.http.HttpRequest;

public class SigningConsumerImpl implements SigningConsumer {

    private final CommonsHttpOAuthConsumer consumer;

    public SigningConsumerImpl(String consumerKey, String consumerSecret) {
        consumer = new CommonsHttpOAuthConsumer(consumerKey, consumerSecret);
    }

    @Override
    public void setTokenAndSecret(String token, String tokenSecret) {
        consumer.setTokenWithSecret(token, tokenSecret);
    }

    @Override
    public void sign(HttpRequest request) throws Exception {
        consumer.sign(request);
    }
}
