/*
 * Serializable holder for the client's cards, with a nested serializable card type that declares
 * only its serial version.
 */
package br.com.rensalio.passenger.drivermachine.obj.shared;

import java.io.Serializable;

/**
 * Cartões do cliente.
 */
public class ClienteCartoesObj implements Serializable {

	private static final long serialVersionUID = -1946223012837465105L;

	public static class CartaoObj implements Serializable {

		private static final long serialVersionUID = 8163340227315190123L;
	}
}
