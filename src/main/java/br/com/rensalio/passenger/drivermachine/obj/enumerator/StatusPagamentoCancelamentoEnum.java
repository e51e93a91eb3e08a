/*
 * Cancellation payment statuses as the one-letter codes A, F and D, read through getData.
 */
package br.com.rensalio.passenger.drivermachine.obj.enumerator;

public enum StatusPagamentoCancelamentoEnum {
    AGUARDANDO_PAGAMENTO("A"),
	FINALIZADO("F"),
    DESCARTADO("D");

	private String statusCancelamento;

	StatusPagamentoCancelamentoEnum(String s){
        statusCancelamento = s;
	}

	public String getData() {
		return statusCancelamento;
	}
}
