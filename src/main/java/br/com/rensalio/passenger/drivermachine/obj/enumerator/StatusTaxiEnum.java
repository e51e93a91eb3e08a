/*
 * Pairs taxi availability with the codes O and L; getEnumData looks a code up and getText turns it
 * into a localized label.
 */
package br.com.rensalio.passenger.drivermachine.obj.enumerator;

import android.content.Context;

import br.com.rensalio.passenger.drivermachine.R;

public enum StatusTaxiEnum {
	OCUPADO("O"),
    LIVRE("L");

	private String status;

	StatusTaxiEnum(String st){
		status = st;
	}

	public String getData() {
		return status;
	}

    /** Busca pelo enum através da string */
    public static StatusTaxiEnum getEnumData(String str) {
        // equals is called on the constant's code, so a null argument returns null instead of
        // throwing, as does any unknown code.
        if (OCUPADO.getData().equals(str)) {
            return OCUPADO;
        } else if (LIVRE.getData().equals(str)) {
            return LIVRE;
        } else {
            return null;
        }
    }

    /** Retorna a descrição do status informado */
    public static String getText(String str, Context c) {
        // Starts empty so an unknown code yields "" and never null.
        String text = "";

        if (OCUPADO.getData().equals(str)) {
            text = c.getResources().getString(R.string.ocupado);
        } else if (LIVRE.getData().equals(str)) {
            text = c.getResources().getString(R.string.livre);
        }

        return text;
    }
}
