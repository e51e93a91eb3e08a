package br.com.rensalio.passenger.drivermachine.obj.json;

import br.com.rensalio.passenger.drivermachine.obj.DefaultObj;

import java.io.Serializable;

/**
 * Registro de um evento da corrida (RegistroCorridaEnum) feito pelo taxista.
 * A resposta traz a corrida com o registro gravado.
 */
public class RegistrarEventoCorridaTaxistaObj extends DefaultObj {

	private static final long serialVersionUID = 2906351219169253942L;

	private transient String user_id;
	private transient String taxista_id;
	private transient String id;
	private String registro;
	private CorridaJson response;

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

	public CorridaJson getResponse() {
		return response;
	}

	public void setResponse(CorridaJson response) {
		this.response = response;
	}

	/**
	 * A corrida após o registro: id, status (StatusSolicitacaoEnum) e registro.
	 */
	public static class CorridaJson implements Serializable {

		private static final long serialVersionUID = 6565640547167649506L;

		private String id;
		private String status;
		private String registro;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getStatus() {
			return status;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		public String getRegistro() {
			return registro;
		}

		public void setRegistro(String registro) {
			this.registro = registro;
		}
	}
}
