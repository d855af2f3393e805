/*
 * Hands out sockets from a TLS context built around AcceptAllTrustManager. Each createSocket and
 * cipher-suite method delegates to that context's socket factory. The context is built lazily on
 * first use and then reused by the instance, and getSocketFactory returns one shared instance for
 * the process.
 */
package com.foxykeep.datadroid.ssl;

import android.util.Log;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

/**
 * A SSLSocketFactory which doesn't check the server certificate details.
 */
public final class NoCertificateSocketFactory extends SSLSocketFactory {

    /**
     * A single process-wide instance, created on the first call to getSocketFactory.
     */
    private static SSLSocketFactory sharedFactory;

    private SSLContext sslContext = null;

    /**
     * Passing null key managers means no client certificate is offered. Any setup exception is
     * rewrapped as an IOException carrying only its message, so the callers' IOException handling
     * also covers setup failures.
     */
    private static SSLContext createSslContext() throws IOException {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, new TrustManager[] {new AcceptAllTrustManager()}, new SecureRandom());
            return context;
        } catch (Exception e) {
            throw new IOException(e.getMessage());
        }
    }

    /**
     * Built once per instance. If building fails the field stays null, so the next call tries
     * again.
     */
    private SSLContext getSslContext() throws IOException {
        if (sslContext == null) {
            sslContext = createSslContext();
        }
        return sslContext;
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return getSslContext().getSocketFactory().createSocket(host, port);
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort)
                    throws IOException {
        return getSslContext().getSocketFactory().createSocket(host, port, localHost, localPort);
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return getSslContext().getSocketFactory().createSocket(host, port);
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort)
                    throws IOException {
        return getSslContext().getSocketFactory().createSocket(address, port, localAddress, localPort);
    }

    /**
     * This override cannot throw IOException, so a setup failure returns an empty array and is
     * logged.
     */
    @Override
    public String[] getDefaultCipherSuites() {
        String[] defaultCipherSuites;
        try {
            defaultCipherSuites = getSslContext().getSocketFactory().getDefaultCipherSuites();
        } catch (IOException e) {
            defaultCipherSuites = new String[0];
            Log.e("NoCertificateSocketFactory", e.getMessage());
        }
        return defaultCipherSuites;
    }

    /**
     * Setup failures are handled the same way as in getDefaultCipherSuites: an empty array is
     * returned.
     */
    @Override
    public String[] getSupportedCipherSuites() {
        String[] supportedCipherSuites;
        try {
            supportedCipherSuites = getSslContext().getSocketFactory().getSupportedCipherSuites();
        } catch (IOException e) {
            supportedCipherSuites = new String[0];
            Log.e("NoCertificateSocketFactory", e.getMessage());
        }
        return supportedCipherSuites;
    }

    /**
     * Layers TLS over an already connected socket for the given host and port. autoClose decides
     * whether closing the TLS socket also closes the underlying one.
     */
    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose)
                    throws IOException {
        return getSslContext().getSocketFactory().createSocket(socket, host, port, autoClose);
    }

    public static SSLSocketFactory getSocketFactory() {
        if (sharedFactory == null) {
            sharedFactory = new NoCertificateSocketFactory();
        }

        return sharedFactory;
    }

}
