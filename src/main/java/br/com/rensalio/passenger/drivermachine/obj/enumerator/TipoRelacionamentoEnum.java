/*
 * Relationship marks as one-letter codes, with helpers that test a string against the FAVORITO and
 * BLOQUEADO codes.
 */
package br.com.rensalio.passenger.drivermachine.obj.enumerator;

import br.com.rensalio.passenger.drivermachine.util.Util;

public enum TipoRelacionamentoEnum {
	BLOQUEADO("B"),
    REMOVER_MARCACAO("N"),
    FAVORITO("F");

	private String tpRel;

	TipoRelacionamentoEnum(String mt){
		tpRel = mt;
	}

	public String getData() {
		return tpRel;
	}

    public static boolean isFavorito(String s) {
        if (Util.ehVazio(s)) {
            return false;
        } else {
            // Only the upper-cased first character counts, so "favorito" and "F" both match; input
            // that Util.ehVazio accepts returns false before substring runs.
            String uTipo = s.substring(0,1).toUpperCase();
            return FAVORITO.getData().equals(uTipo);
        }
    }

    public static boolean isBloqueado(String s) {
        if (Util.ehVazio(s)) {
            return false;
        } else {
            String uTipo = s.substring(0,1).toUpperCase();
            return BLOQUEADO.getData().equals(uTipo);
        }
    }
}
