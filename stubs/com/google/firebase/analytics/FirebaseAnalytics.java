/*
 * Stand-in for the Firebase Analytics SDK, which can't be resolved here and needs Google's servers.
 * Only what the app calls: getInstance(Context). Nothing is sent anywhere.
 */
package com.google.firebase.analytics;

import android.content.Context;

public final class FirebaseAnalytics {

	private static FirebaseAnalytics instance;

	private FirebaseAnalytics() {
	}

	public static synchronized FirebaseAnalytics getInstance(Context context) {
		if (instance == null)
			instance = new FirebaseAnalytics();
		return instance;
	}
}
