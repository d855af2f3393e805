// Stand-in for Signpost's CommonsHttpOAuthProvider under its obfuscated name: hands on to the real one.
package b.a.a;

import b.a.d_2;
import b.a.e;
import oauth.signpost.commonshttp.CommonsHttpOAuthProvider;
import oauth.signpost.exception.OAuthException;

import org.apache.http.client.HttpClient;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;

public class b_2 extends CommonsHttpOAuthProvider implements e {

    public b_2(String requestTokenUrl, String accessTokenUrl, String authorizeUrl) {
        super(requestTokenUrl, accessTokenUrl, authorizeUrl, client());
    }

    /**
     * A client over the platform's socket factories, as the app's own HttpClientFactory builds it (the default
     * registry of httpclient 4.5 wants an SSLSocketFactory that the platform's android.jar classes replace).
     */
    @SuppressWarnings("deprecation")
    private static HttpClient client() {
        SchemeRegistry schemes = new SchemeRegistry();
        schemes.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
        schemes.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
        BasicHttpParams params = new BasicHttpParams();
        return new DefaultHttpClient(new ThreadSafeClientConnManager(params, schemes), params);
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
