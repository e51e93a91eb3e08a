package br.com.rensalio.passenger.drivermachine.obj.json;

import br.com.rensalio.passenger.drivermachine.obj.DefaultObj;

import java.io.Serializable;

/**
 * Táxis próximos de lat/lng, do mais perto ao mais longe. force_logout pede que o passageiro saia.
 */
public class TaxiProximoObj extends DefaultObj {

	private static final long serialVersionUID = 3794891758723939577L;

	private transient String user_id;
	private Double latitude;
	private Double longitude;
	private boolean force_logout;
	private TaxiJson[] response;

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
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

	public boolean getForce_logout() {
		return force_logout;
	}

	public TaxiJson[] getResponse() {
		return response;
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

		public Double getDistancia() {
			return distancia;
		}
	}
}
