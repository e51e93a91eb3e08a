package br.com.rensalio.passenger.drivermachine.obj;

import java.io.Serializable;

/**
 * Base dos objetos JSON trocados com o servidor: toda resposta traz success e message.
 */
public class DefaultObj implements Serializable {

	private static final long serialVersionUID = 2740919874561254531L;

	private boolean success;
	private String message;

	public boolean isSuccess() {
		return success;
	}

	public String getMessage() {
		return message;
	}
}
