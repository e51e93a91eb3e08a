/*
 * Tags the app kind with a one-letter code that getData returns.
 */
package br.com.rensalio.passenger.drivermachine.obj.enumerator;

public enum AppTypeEnum {
	APP_TAXISTA("T"),
	APP_PASSAGEIRO("P");

	private String appType;

	AppTypeEnum(String mt){
		appType = mt;
	}

	public String getData() {
		return appType;
	}
}
