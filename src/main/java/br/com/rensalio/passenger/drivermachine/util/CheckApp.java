package br.com.rensalio.passenger.drivermachine.util;

/**
 * Indica se alguma tela do app está em primeiro plano.
 */
public class CheckApp {

	private static boolean running;

	public static void setRunning(boolean running) {
		CheckApp.running = running;
	}
}
