/*
 * All three request ids are transient, so Java serialization keeps only success, message and
 * response. The reply uses the same CorridaJson as a first solicitation, giving the new ride's id
 * and status.
 */
package br.com.rensalio.passenger.drivermachine.obj.json;

import br.com.rensalio.passenger.drivermachine.obj.DefaultObj;

/**
 * Nova solicitação baseada numa existente (id); a resposta traz a nova corrida.
 */
public class SolicitarTaxiNovamenteObj extends DefaultObj {

	private static final long serialVersionUID = 1250839691789098209L;

	private transient String user_id;
	private transient String cliente_id;
	/**
	 * The id of the existing solicitation whose data is reused.
	 */
	private transient String id;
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

	public SolicitarTaxiObj.CorridaJson getResponse() {
		return response;
	}
}
