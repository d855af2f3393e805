// Stand-in for Signpost's OAuthProvider under its obfuscated name (implemented by b.a.a.b_2, which hands on to Signpost).
package b.a;

import oauth.signpost.exception.OAuthException;

public interface e {

    /** Gets a request token for the consumer; returns the URL where the user authorizes it. */
    String a(d_2 consumer, String callbackUrl) throws OAuthException;

    /** Trades the authorized request token and the verifier for the consumer's access token. */
    void b(d_2 consumer, String verifier) throws OAuthException;
}
