// Stand-in for oauthlib's signing consumer: an oauth.signing.SigningConsumer whose token can be set.
package oauthlib.consumer;

public interface SigningConsumer extends oauth.signing.SigningConsumer {

    void setTokenAndSecret(String token, String tokenSecret);
}
