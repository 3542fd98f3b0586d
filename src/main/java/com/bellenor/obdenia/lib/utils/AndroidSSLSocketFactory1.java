/*
 * Apache SSL socket factory whose sockets come from its own TLS context. That context trusts a
 * chain accepted either by the platform default trust manager or by one built from the given trust
 * store. Layered sockets are checked against the inherited hostname verifier before being
 * returned.
 */
package com.bellenor.obdenia.lib.utils;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import org.apache.http.conn.ssl.SSLSocketFactory;

@SuppressWarnings("deprecation")
public class AndroidSSLSocketFactory1 extends SSLSocketFactory {

	final SSLContext sslContext;

	AndroidSSLSocketFactory1(KeyStore truststore) throws NoSuchAlgorithmException,
			KeyManagementException, KeyStoreException, UnrecoverableKeyException {
		super(truststore);

		sslContext = SSLContext.getInstance("TLS");
		try {
			// No key managers are given, so no client certificate is offered; the null random
			// source makes the context use its default.
			sslContext.init(null, CompositeX509TrustManager.getTrustManagers(truststore), null);

		} catch (KeyManagementException e) {
			e.printStackTrace();
		}
	}

	@Override
	public Socket createSocket(Socket socket, String host, int port, boolean autoClose)
			throws IOException {
		SSLSocket sslSocket = (SSLSocket) sslContext.getSocketFactory().createSocket(socket, host,
				port, autoClose);
		// verify throws an IOException on a host mismatch, so a socket for the wrong host is never
		// returned to the caller.
		getHostnameVerifier().verify(host, sslSocket);
		return sslSocket;
	}

	@Override
	public Socket createSocket() throws IOException {
		return sslContext.getSocketFactory().createSocket();
	}

}
