/*
 * Names the two photo kinds, each carrying the one-digit string that getData returns.
 */
package br.com.rensalio.passenger.drivermachine.obj.enumerator;

public enum FotoTypeEnum {
	FOTO_ROSTO("1"),
    FOTO_AUTONOMIA("2");

	private String fotoType;

	FotoTypeEnum(String mt){
		fotoType = mt;
	}

	public String getData() {
		return fotoType;
	}
}
