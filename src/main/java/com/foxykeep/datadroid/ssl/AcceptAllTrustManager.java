/*
 * Trust manager whose check methods return without inspecting the chain, so any chain passes;
 * NoCertificateSocketFactory installs it as its only trust manager.
 */
package com.foxykeep.datadroid.ssl;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

final class AcceptAllTrustManager implements X509TrustManager {

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return null;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] certs, String authType) {
    }

    @Override
    public void checkServerTrusted(X509Certificate[] certs, String authType) {
    }

}
