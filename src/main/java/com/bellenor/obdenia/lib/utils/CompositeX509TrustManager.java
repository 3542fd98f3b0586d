/*
 * Combines several X509 trust managers into one that accepts a certificate chain as soon as any of
 * them accepts it. The trust-store constructor pairs the platform default manager with one built
 * from the given store. getTrustManagers wraps that pair in the array form SSLContext.init takes.
 * Accepted issuers are the combined issuers of every manager.
 */
package com.bellenor.obdenia.lib.utils;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class CompositeX509TrustManager implements X509TrustManager {
    private final List<X509TrustManager> trustManagers;

    public CompositeX509TrustManager(List<X509TrustManager> trustManagers) {
        // Copied into an immutable list, so later changes to the caller's list have no effect.
        // Order matters, since managers are tried first to last, and null elements are rejected by
        // the copy.
        this.trustManagers = ImmutableList.copyOf(trustManagers);
    }

    public CompositeX509TrustManager(KeyStore truststore) {
        // ImmutableList.of rejects null elements, so if either lookup below returns null this
        // constructor throws instead of building a partial manager.
        this(ImmutableList.of(getDefaultTrustManager(), getTrustManager(truststore)));
    }

    @Override
    public void checkClientTrusted(X509Certificate[] x509Certificates, String authType)
            throws CertificateException {
        // The first manager that accepts ends the check. Each rejection is only printed, and the
        // final exception is thrown only when all have rejected, without the individual causes
        // attached.
        for (X509TrustManager manager : trustManagers) {
            try {
                manager.checkClientTrusted(x509Certificates, authType);
                return;
            } catch (CertificateException e) {
                e.printStackTrace();
            }
        }

        throw new CertificateException(" checkClientTrusted None of the TrustManagers trust this certificate chain");
    }

    @Override
    public void checkServerTrusted(X509Certificate[] x509Certificates, String authType)
            throws CertificateException {
        // A chain signed by a CA found only in the custom store fails the default manager, passes
        // the second one and so is accepted.
        for (X509TrustManager manager : trustManagers) {
            try {
                manager.checkServerTrusted(x509Certificates, authType);
                return;
            } catch (CertificateException e) {
                e.printStackTrace();
            }
        }
        throw new CertificateException(" checkServerTrusted None of the TrustManagers trust this certificate chain");

    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // Duplicates are kept, so an issuer present in both stores appears twice in the returned
        // array.
        ImmutableList.Builder<X509Certificate> allIssues = ImmutableList.builder();
        for (X509TrustManager manager : trustManagers) {
            for (X509Certificate cert : manager.getAcceptedIssuers()) {
                allIssues.add(cert);
            }
        }
        return Iterables.toArray(allIssues.build(), X509Certificate.class);
    }

    public static TrustManager[] getTrustManagers(KeyStore truststore) {
        return new TrustManager[]{new CompositeX509TrustManager(truststore)};
    }


    /**
     * Initialising the factory with a null KeyStore gives the platform's default trust anchors.
     */
    public static X509TrustManager getDefaultTrustManager() {
        return getTrustManager(null);
    }

    public static X509TrustManager getTrustManager(KeyStore truststore) {
        return getTrustManager(TrustManagerFactory.getDefaultAlgorithm(), truststore);
    }

    /**
     * Returns the first X509TrustManager the factory produces, or null if it has none. An unknown
     * algorithm or a key-store error is printed and also gives null.
     */
    public static X509TrustManager getTrustManager(String algoritm, KeyStore truststore) {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(algoritm);
            factory.init(truststore);
            return Iterables.getFirst(Iterables.filter(Arrays.asList(factory.getTrustManagers()),
                    X509TrustManager.class), null);
        } catch (NoSuchAlgorithmException | KeyStoreException e) {
            e.printStackTrace();
        }
        return null;
    }

}
