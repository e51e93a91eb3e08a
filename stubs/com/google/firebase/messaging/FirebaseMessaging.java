/*
 * Stand-in for Firebase Cloud Messaging, which can't be resolved here and needs Google's servers.
 * Only what the app calls. The token is made on the device (a random id, kept for the process);
 * there are no topic subscriptions here, so unsubscribing just completes. Nothing is sent anywhere.
 */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class FirebaseMessaging {

	private static FirebaseMessaging instance;

	private String token;

	private FirebaseMessaging() {
	}

	public static synchronized FirebaseMessaging getInstance() {
		if (instance == null)
			instance = new FirebaseMessaging();
		return instance;
	}

	public synchronized Task<String> getToken() {
		if (token == null)
			token = UUID.randomUUID().toString().replace("-", "");
		return Tasks.forResult(token);
	}

	public synchronized Task<Void> unsubscribeFromTopic(String topic) {
		return Tasks.forResult(null);
	}
}
