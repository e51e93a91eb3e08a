/*
 * Requests a single driver by taxista_id. The reply is a TaxiProximoObj.TaxiJson, the same shape
 * as one entry of the nearby-taxi list. latitude and longitude are the only serialized request
 * fields; the ids are transient.
 */
package br.com.rensalio.passenger.drivermachine.obj.json;

import br.com.rensalio.passenger.drivermachine.obj.DefaultObj;

/**
 * Posição de um taxista; com lat/lng informados, a resposta traz também a distância até eles.
 */
public class TaxiPosicaoObj extends DefaultObj {

	private static final long serialVersionUID = 7708922436063776538L;

	private transient String user_id;
	private transient String taxista_id;
	/**
	 * These are boxed Doubles, so an unset coordinate stays null instead of 0.0, which would be a
	 * real point.
	 */
	private Double latitude;
	private Double longitude;
	/**
	 * There is no setter, so on a request object this stays null until a reply is read into it.
	 */
	private TaxiProximoObj.TaxiJson response;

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

	public TaxiProximoObj.TaxiJson getResponse() {
		return response;
	}
}
