// Stand-in for the request-signing consumer HttpUtils takes (implemented through oauthlib's, which signs with Signpost).
package oauth.signing;

import org.apache.http.HttpRequest;

public interface SigningConsumer {

    /** Adds the OAuth signature to the request. */
    void sign(HttpRequest request) throws Exception;
}
