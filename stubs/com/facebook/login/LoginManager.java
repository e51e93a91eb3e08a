/*
 * Stand-in for the Facebook login SDK (a sign-in service, not rebuilt here). Only what the app
 * calls: getInstance() and logOut(). No one signs in through it here, so there is nothing to forget.
 */
package com.facebook.login;

public class LoginManager {

	private static LoginManager instance;

	private LoginManager() {
	}

	public static synchronized LoginManager getInstance() {
		if (instance == null)
			instance = new LoginManager();
		return instance;
	}

	public void logOut() {
	}
}
