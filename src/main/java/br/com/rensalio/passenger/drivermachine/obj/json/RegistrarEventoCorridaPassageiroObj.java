/*
 * Carries the passenger's ride-event request. user_id, cliente_id and id are transient, so
 * registro is the only serialized request field. The reply comes back as a shared CorridaJson. The
 * structure matches RegistrarEventoCorridaTaxistaObj except that the caller is identified by
 * cliente_id.
 */
package br.com.rensalio.passenger.drivermachine.obj.json;

import br.com.rensalio.passenger.drivermachine.obj.DefaultObj;

/**
 * Registro de um evento da corrida (RegistroCorridaEnum) feito pelo passageiro.
 * A resposta traz a corrida com o registro gravado.
 */
public class RegistrarEventoCorridaPassageiroObj extends DefaultObj {

	private static final long serialVersionUID = 258092847045414605L;

	private transient String user_id;
	private transient String cliente_id;
	/**
	 * The ride whose event is being recorded.
	 */
	private transient String id;
	/**
	 * A plain string code; nothing here checks it against the known record codes.
	 */
	private String registro;
	private SolicitarTaxiObj.CorridaJson response;

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public String getCliente_id() {
		return cliente_id;
	}

	public void setCliente_id(String cliente_id) {
		this.cliente_id = cliente_id;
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
