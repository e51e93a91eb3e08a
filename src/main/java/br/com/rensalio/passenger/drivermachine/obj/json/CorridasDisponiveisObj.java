/*
 * Holds a query for available rides and its answer. The driver and user ids are transient, so Java
 * serialization drops them, while response keeps a three-level tree: each CorridaJson ride has an
 * array of EventoSolicitacao events, and each event has an array of TaxistaEventoSolicitacao
 * entries with a driver id, position and distance. No method here walks or filters the tree, so
 * callers read it through the getters, and any of the arrays may be null.
 */
package br.com.rensalio.passenger.drivermachine.obj.json;

import br.com.rensalio.passenger.drivermachine.obj.DefaultObj;

public class CorridasDisponiveisObj extends DefaultObj {

	private static final long serialVersionUID = 6569270775961491395L;

	private transient String taxista_id;
	private transient String user_id;

	private CorridaJson[] response;
	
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

	public CorridaJson[] getResponse() {
		return response;
	}

	public void setResponse(CorridaJson[] response) {
		this.response = response;
	}

	/**
	 * One ride; cliente_especificou_taxista is a Boolean object, so it can be null as well as true
	 * or false, and callers that unbox it must handle null.
	 */
	public class CorridaJson {
		private String id;
		private Boolean cliente_especificou_taxista;
		
		private EventoSolicitacao[] eventoSolicitacaos;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public Boolean getCliente_especificou_taxista() {
			return cliente_especificou_taxista;
		}

		public void setCliente_especificou_taxista(Boolean cliente_especificou_taxista) {
			this.cliente_especificou_taxista = cliente_especificou_taxista;
		}

		public EventoSolicitacao[] getEventoSolicitacaos() {
			return eventoSolicitacaos;
		}

		public void setEventoSolicitacaos(EventoSolicitacao[] eventoSolicitacaos) {
			this.eventoSolicitacaos = eventoSolicitacaos;
		}
	}

	/**
	 * An event on a ride request; data_hora is kept as an unparsed string, so any date handling is
	 * left to the caller.
	 */
	public class EventoSolicitacao {
		private String id;
		private String tipo_evento_solicitacao;
		private String data_hora;
		private TaxistaEventoSolicitacao[] taxistaEventoSolicitacaos;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getTipo_evento_solicitacao() {
			return tipo_evento_solicitacao;
		}

		public void setTipo_evento_solicitacao(String tipo_evento_solicitacao) {
			this.tipo_evento_solicitacao = tipo_evento_solicitacao;
		}

		public String getData_hora() {
			return data_hora;
		}

		public void setData_hora(String data_hora) {
			this.data_hora = data_hora;
		}

		public TaxistaEventoSolicitacao[] getTaxistaEventoSolicitacaos() {
			return taxistaEventoSolicitacaos;
		}

		public void setTaxistaEventoSolicitacaos(TaxistaEventoSolicitacao[] taxistaEventoSolicitacaos) {
			this.taxistaEventoSolicitacaos = taxistaEventoSolicitacaos;
		}

		/**
		 * Nested inside EventoSolicitacao and non-static, so an instance needs an enclosing event,
		 * which in turn needs an enclosing CorridasDisponiveisObj; lat, lng and distancia_km are
		 * nullable Double values.
		 */
		public class TaxistaEventoSolicitacao {
			private String id;
			private String taxista_id;
			private Double lat;
			private Double lng;
			private Double distancia_km;
			
			public String getId() {
				return id;
			}

			public void setId(String id) {
				this.id = id;
			}

			public String getTaxista_id() {
				return taxista_id;
			}

			public void setTaxista_id(String taxista_id) {
				this.taxista_id = taxista_id;
			}

			public Double getLat() {
				return lat;
			}

			public void setLat(Double lat) {
				this.lat = lat;
			}

			public Double getLng() {
				return lng;
			}

			public void setLng(Double lng) {
				this.lng = lng;
			}

			public Double getDistancia_km() {
				return distancia_km;
			}

			public void setDistancia_km(Double distancia_km) {
				this.distancia_km = distancia_km;
			}
			
		}
	}

}
