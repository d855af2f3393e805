// Stand-in for Signpost's OAuthConsumer under its obfuscated name (implemented by b.a.a.a_2, which hands on to Signpost).
package b.a;

import oauth.signpost.OAuthConsumer;
import oauth.signpost.exception.OAuthException;

public interface d_2 extends OAuthConsumer {

    /** Signs an Apache HttpClient request. */
    void j(Object request) throws OAuthException;

    /** Sets the token and its secret. */
    void q(String token, String tokenSecret);

    /** The token secret. */
    String eh();
}
