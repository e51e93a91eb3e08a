package br.com.rensalio.passenger.drivermachine.obj.json;

import br.com.rensalio.passenger.drivermachine.obj.DefaultObj;

import java.io.Serializable;

/**
 * Posição de um taxista; com lat/lng informados, a resposta traz também a distância até eles.
 */
public class TaxiPosicaoObj extends DefaultObj {

	private static final long serialVersionUID = 7708922436063776538L;

	private transient String user_id;
	private transient String taxista_id;
	private Double latitude;
	private Double longitude;
	private TaxiJson response;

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

	public Double getLatitude() {
		return latitude;
	}

	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}

	public Double getLongitude() {
		return longitude;
	}

	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}

	public TaxiJson getResponse() {
		return response;
	}

	public void setResponse(TaxiJson response) {
		this.response = response;
	}

	/**
	 * Um taxista: posição, status (StatusTaxiEnum) e distância em km até o ponto informado.
	 */
	public static class TaxiJson implements Serializable {

		private static final long serialVersionUID = 7653507098585928485L;

		private String id;
		private String nome;
		private Double lat;
		private Double lng;
		private String status;
		private Double distancia;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getNome() {
			return nome;
		}

		public void setNome(String nome) {
			this.nome = nome;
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

		public String getStatus() {
			return status;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		public Double getDistancia() {
			return distancia;
		}

		public void setDistancia(Double distancia) {
			this.distancia = distancia;
		}
	}
}
