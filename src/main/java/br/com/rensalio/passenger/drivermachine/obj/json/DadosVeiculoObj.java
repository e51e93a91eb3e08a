/*
 * Holds a vehicle lookup request and its result. The request keys are transient and are set by one
 * of two constructors, either a user id with a numeric driver id or a user id with a plate. The
 * response holds the returned DadosVeiculo, with its plate, passenger count as text, model and the
 * adaptado_cadeirante flag.
 */
package br.com.rensalio.passenger.drivermachine.obj.json;

import br.com.rensalio.passenger.drivermachine.obj.DefaultObj;

public class DadosVeiculoObj extends DefaultObj {

	private static final long serialVersionUID = -4104962196013838431L;

	private transient String taxista_id;
	private transient String user_id;
	private transient String placa;

	private DadosVeiculo response;
	
	/**
	 * The driver id is turned into text with String.valueOf, so 42 becomes "42" and a null Integer
	 * becomes the four-letter string "null"; placa stays null.
	 */
	public DadosVeiculoObj(String user_id, Integer taxista_id) {
		this.user_id = user_id;
		this.taxista_id = String.valueOf(taxista_id);
	}
	
	/**
	 * Leaves taxista_id null, so only user_id and placa are set on the request.
	 */
	public DadosVeiculoObj(String user_id, String placa) {
		this.user_id = user_id;
		this.placa = placa;
	}

	public DadosVeiculoObj() {
	}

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
	
	public String getPlaca() {
		return placa;
	}

	public void setPlaca(String placa) {
		this.placa = placa;
	}

	public DadosVeiculo getResponse() {
		return response;
	}

	public void setResponse(DadosVeiculo response) {
		this.response = response;
	}

	public class DadosVeiculo {

		private String id;
		private String placa;
		private String passageiros;
		private Boolean adaptado_cadeirante;
		private String modelo;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getPlaca() {
			return placa;
		}

		public void setPlaca(String placa) {
			this.placa = placa;
		}

		public String getPassageiros() {
			return passageiros;
		}

		public void setPassageiros(String passageiros) {
			this.passageiros = passageiros;
		}

		public Boolean getAdaptado_cadeirante() {
			return adaptado_cadeirante;
		}

		public void setAdaptado_cadeirante(Boolean adaptado_cadeirante) {
			this.adaptado_cadeirante = adaptado_cadeirante;
		}

		public String getModelo() {
			return modelo;
		}

		public void setModelo(String modelo) {
			this.modelo = modelo;
		}
	}
}
