// Stand-in for Signpost's CommonsHttpOAuthConsumer under its obfuscated name: hands on to the real one.
package b.a.a;

import b.a.d_2;
import oauth.signpost.commonshttp.CommonsHttpOAuthConsumer;
import oauth.signpost.exception.OAuthException;

public class a_2 extends CommonsHttpOAuthConsumer implements d_2 {

    public a_2(String consumerKey, String consumerSecret) {
        super(consumerKey, consumerSecret);
    }

    @Override
    public void j(Object request) throws OAuthException {
        sign(request);
    }

    @Override
    public void q(String token, String tokenSecret) {
        setTokenWithSecret(token, tokenSecret);
    }

    @Override
    public String eh() {
        return getTokenSecret();
    }
}
