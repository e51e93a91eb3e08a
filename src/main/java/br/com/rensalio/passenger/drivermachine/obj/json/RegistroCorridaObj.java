/*
 * Wraps a single record code as a string; MessageController saves it through getRegistroCorrida
 * when polling returns the current ride.
 */
package br.com.rensalio.passenger.drivermachine.obj.json;

import java.io.Serializable;

/**
 * Último registro da corrida (códigos de RegistroCorridaEnum).
 */
public class RegistroCorridaObj implements Serializable {

	private static final long serialVersionUID = -6532470812265019736L;

	private String registro;

	public String getRegistro() {
		return registro;
	}

	public void setRegistro(String registro) {
		this.registro = registro;
	}
}
