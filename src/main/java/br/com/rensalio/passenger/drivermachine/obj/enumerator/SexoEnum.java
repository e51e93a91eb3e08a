/*
 * Holds the sex codes M and F and tests free-form strings against them by their first letter, with
 * getDescription turning such a string into a localized label.
 */
package br.com.rensalio.passenger.drivermachine.obj.enumerator;

import android.content.Context;

import br.com.rensalio.passenger.drivermachine.R;
import br.com.rensalio.passenger.drivermachine.util.Util;

public enum SexoEnum {
	MASCULINO("M"),
    FEMININO("F");

	private String sexo;

	SexoEnum(String se){
		sexo = se;
	}

	public String getData() {
		return sexo;
    }

    public static boolean isFeminino(String s) {
        if (Util.ehVazio(s)) {
            return false;
        } else {
            // Only the first character counts, upper-cased: "feminino" gives "F" and matches,
            // while "x" matches neither helper.
            String uSexo = s.substring(0,1).toUpperCase();
            return FEMININO.getData().equals(uSexo);
        }
    }

    public static boolean isMasculino(String s) {
        if (Util.ehVazio(s)) {
            return false;
        } else {
            String uSexo = s.substring(0,1).toUpperCase();
            return MASCULINO.getData().equals(uSexo);
        }
    }

    /** Retorna a descrição do sexo informado */
    public static String getDescription(Context c, String str) {
        // Anything isMasculino rejects, including input that Util.ehVazio treats as empty, gets
        // the feminine label.
        if (isMasculino(str)) {
            return c.getResources().getString(R.string.masculino);
        } else {
            return c.getResources().getString(R.string.feminino);
        }
    }
}
