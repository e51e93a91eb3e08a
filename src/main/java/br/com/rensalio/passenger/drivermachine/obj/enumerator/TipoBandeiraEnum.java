/*
 * Bandeira types as the one-letter codes M, T and E, returned by getData.
 */
package br.com.rensalio.passenger.drivermachine.obj.enumerator;

public enum TipoBandeiraEnum {
	MOTOTAXI("M"),
    TAXI("T"),
    EXECUTIVO("E");

	private String tipoBandeira;

	TipoBandeiraEnum(String mt){
		tipoBandeira = mt;
	}

	public String getData() {
		return tipoBandeira;
	}
}
