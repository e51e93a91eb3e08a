/*
 * Message sender types numbered 1 to 6, with getStringFromID turning a numeric string into a short
 * bracketed tag.
 */
package br.com.rensalio.passenger.drivermachine.obj.enumerator;

import br.com.rensalio.passenger.drivermachine.util.Util;

/** Define o tipo de mensagem */
public enum TipoMensagemEnum {
	GESTOR_GERAL(1),
	CLIENTE(2),
    TAXISTA(3),
    GESTOR_REVENDA(4),
    GESTOR_BANDEIRA(5),
    GESTOR_EMPRESA(6);

    private int tipo;

    TipoMensagemEnum(int tp){
        tipo = tp;
    }

    public static String getStringFromID(String str) {
        // Strings that Util.ehNumeroValido rejects give an empty tag before any parsing happens.
        if (!Util.ehNumeroValido(str))
            return "";

        int id = Integer.valueOf(str);
        // IDs are compared in order, and 6 or any unmatched number falls through to "(GE)", e.g.
        // "3" gives "(T)" and "42" gives "(GE)".
        if (id == GESTOR_GERAL.getID())
            return "(GG)";
        else if (id == CLIENTE.getID())
            return "(C)";
        else if (id == TAXISTA.getID())
            return "(T)";
        else if (id == GESTOR_REVENDA.getID())
            return "(GR)";
        else if (id == GESTOR_BANDEIRA.getID())
            return "(GB)";
        else
            return "(GE)";
    }

    public int getID() {
        return tipo;
    }
}
