/*
 * Driver account statuses as one-letter codes, with getEnumData converting a code back to its
 * constant.
 */
package br.com.rensalio.passenger.drivermachine.obj.enumerator;

public enum StatusTaxistaEnum {
	ATIVO("A"),
    REJEITADO("R"),
    INATIVO("I"),
    SUSPENSO("S"),
    AGUARDANDO_ATIVACAO("G");

	private String status;

	StatusTaxistaEnum(String st){
		status = st;
	}

	public String getData() {
		return status;
	}

    /** Busca pelo enum através da string */
    public static StatusTaxistaEnum getEnumData(String str) {
        // equals runs on the constant's code, so null input returns null instead of throwing;
        // matching is exact, e.g. "S" gives SUSPENSO and "s" gives null.
        if (ATIVO.getData().equals(str)) {
            return ATIVO;
        } else if (REJEITADO.getData().equals(str)) {
            return REJEITADO;
        } else if (INATIVO.getData().equals(str)) {
            return INATIVO;
        } else if (SUSPENSO.getData().equals(str)) {
            return SUSPENSO;
        } else if (AGUARDANDO_ATIVACAO.getData().equals(str)) {
            return AGUARDANDO_ATIVACAO;
        } else {
            return null;
        }
    }
}
