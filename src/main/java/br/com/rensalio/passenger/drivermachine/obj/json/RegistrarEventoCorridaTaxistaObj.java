/*
 * The driver's version of the ride-event request. It has the same fields and reply as the
 * passenger version, except that taxista_id replaces cliente_id. Only registro is serialized among
 * the request fields; user_id, taxista_id and id are transient.
 */
package br.com.rensalio.passenger.drivermachine.obj.json;

import br.com.rensalio.passenger.drivermachine.obj.DefaultObj;

/**
 * Registro de um evento da corrida (RegistroCorridaEnum) feito pelo taxista.
 * A resposta traz a corrida com o registro gravado.
 */
public class RegistrarEventoCorridaTaxistaObj extends DefaultObj {

	private static final long serialVersionUID = 2906351219169253942L;

	private transient String user_id;
	/**
	 * Identifies the driver, taking the place cliente_id has in the passenger request.
	 */
	private transient String taxista_id;
	private transient String id;
	/**
	 * The sent event code; the CorridaJson reply has its own registro field, which can be read
	 * back to confirm what was recorded.
	 */
	private String registro;
	private SolicitarTaxiObj.CorridaJson response;

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public String getTaxista_id() {
		return taxista_id;
	}

	public void setTaxista_id(String taxista_id) {
		this.taxista_id = taxista_id;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getRegistro() {
		return registro;
	}

	public void setRegistro(String registro) {
		this.registro = registro;
	}

	public SolicitarTaxiObj.CorridaJson getResponse() {
		return response;
	}
}
