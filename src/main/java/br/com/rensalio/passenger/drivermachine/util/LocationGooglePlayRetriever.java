/*
 * Keeps one process-wide object whose only state is a retrieving flag, which starts true;
 * stopRetrieval turns it off, and nothing shown sets it back.
 */
package br.com.rensalio.passenger.drivermachine.util;

import android.content.Context;

/**
 * Obtenção da localização do passageiro; uma instância por processo.
 */
public class LocationGooglePlayRetriever {

	private static LocationGooglePlayRetriever instance = null;

	private boolean recuperando = true;

	private LocationGooglePlayRetriever() {
	}

	public static LocationGooglePlayRetriever getInstance(Context ctx) {
		if (instance == null)
			instance = new LocationGooglePlayRetriever();
		return instance;
	}

	public void stopRetrieval() {
		recuperando = false;
	}

	public boolean isRecuperando() {
		return recuperando;
	}
}
