// Stand-in for Signpost's CommonsHttpOAuthProvider under its obfuscated name: hands on to the real one.
package b.a.a;

import b.a.d_2;
import b.a.e;
import oauth.signpost.commonshttp.CommonsHttpOAuthProvider;
import oauth.signpost.exception.OAuthException;

public class b_2 extends CommonsHttpOAuthProvider implements e {

    public b_2(String requestTokenUrl, String accessTokenUrl, String authorizeUrl) {
        super(requestTokenUrl, accessTokenUrl, authorizeUrl);
    }

    @Override
    public String a(d_2 consumer, String callbackUrl) throws OAuthException {
        return retrieveRequestToken(consumer, callbackUrl);
    }

    @Override
    public void b(d_2 consumer, String verifier) throws OAuthException {
        retrieveAccessToken(consumer, verifier);
    }
}
