// Stand-in for the device's https connections to Facebook's hosts (the JVM takes it as its https handler from
// -Djava.protocol.handler.pkgs=standin, pom.xml): the JDK's own connection, but with a chunked streaming mode kept
// for a request body that is written, as Android's connection does. Facebook's SDK sets that mode on every
// connection, GET included, and the JDK, once the mode is set, writes a body before it reads any answer, which a GET
// refuses ("cannot write to a URLConnection if doOutput=false"). Other hosts get the JDK's connection as it is.
package standin.https;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ProtocolException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.security.cert.Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;

public final class Handler extends URLStreamHandler {
    /** The JDK's https handler (pom.xml exports its package to the class path). */
    private final URLStreamHandler jdk;

    public Handler() throws ReflectiveOperationException {
        jdk = (URLStreamHandler) Class.forName("sun.net.www.protocol.https.Handler").getConstructor().newInstance();
    }

    @Override
    protected int getDefaultPort() {
        return 443;
    }

    @Override
    protected URLConnection openConnection(URL url) throws IOException {
        return openConnection(url, null);
    }

    @Override
    protected URLConnection openConnection(URL url, Proxy proxy) throws IOException {
        URL same = new URL(null, url.toExternalForm(), jdk);
        URLConnection c = proxy == null ? same.openConnection() : same.openConnection(proxy);
        return url.getHost().endsWith(".facebook.com") ? new DeviceConnection(url, (HttpsURLConnection) c) : c;
    }

    /** The JDK's connection, with the calls that Facebook's SDK and Picasso make handed on to it. */
    private static final class DeviceConnection extends HttpsURLConnection {
        /**
         * Calls not handed on reach this never-connected object: getHeaderFields() gives an empty
         * map and getResponseMessage() null, where Android gives the answer's; a fixed-length mode
         * or socket factory set here never reaches the JDK connection.
         */
        private final HttpsURLConnection jdk;
        private int chunk = -1;

        DeviceConnection(URL url, HttpsURLConnection jdk) {
            super(url);
            this.jdk = jdk;
        }

        /**
         * Unlike Android, this never throws once connected.
         */
        @Override
        public void setChunkedStreamingMode(int length) {
            chunk = length;
        }

        @Override
        public OutputStream getOutputStream() throws IOException {
            if (chunk != -1) {
                jdk.setChunkedStreamingMode(chunk);
                chunk = -1;
            }
            return jdk.getOutputStream();
        }

        @Override
        public void setRequestMethod(String method) throws ProtocolException {
            jdk.setRequestMethod(method);
        }

        @Override
        public String getRequestMethod() {
            return jdk.getRequestMethod();
        }

        @Override
        public void setRequestProperty(String key, String value) {
            jdk.setRequestProperty(key, value);
        }

        @Override
        public String getRequestProperty(String key) {
            return jdk.getRequestProperty(key);
        }

        @Override
        public void setDoInput(boolean in) {
            jdk.setDoInput(in);
        }

        @Override
        public void setDoOutput(boolean out) {
            jdk.setDoOutput(out);
        }

        @Override
        public void setUseCaches(boolean use) {
            jdk.setUseCaches(use);
        }

        @Override
        public void setConnectTimeout(int ms) {
            jdk.setConnectTimeout(ms);
        }

        @Override
        public void setReadTimeout(int ms) {
            jdk.setReadTimeout(ms);
        }

        @Override
        public void setInstanceFollowRedirects(boolean follow) {
            jdk.setInstanceFollowRedirects(follow);
        }

        @Override
        public void connect() throws IOException {
            jdk.connect();
        }

        @Override
        public void disconnect() {
            jdk.disconnect();
        }

        @Override
        public boolean usingProxy() {
            return jdk.usingProxy();
        }

        @Override
        public int getResponseCode() throws IOException {
            return jdk.getResponseCode();
        }

        @Override
        public InputStream getInputStream() throws IOException {
            return jdk.getInputStream();
        }

        @Override
        public InputStream getErrorStream() {
            return jdk.getErrorStream();
        }

        @Override
        public String getHeaderField(String name) {
            return jdk.getHeaderField(name);
        }

        @Override
        public String getCipherSuite() {
            return jdk.getCipherSuite();
        }

        @Override
        public Certificate[] getLocalCertificates() {
            return jdk.getLocalCertificates();
        }

        @Override
        public Certificate[] getServerCertificates() throws SSLPeerUnverifiedException {
            return jdk.getServerCertificates();
        }
    }
}
