/*
 * Holds the statuses of a request as one-letter codes and reads them from stored setup.
 * getEnumData converts a code back to its constant; the other helpers pull the status string
 * through solObj.getSolicitacao().getStatusSolicitacao().getStatus() and compare it with one or
 * more codes. The two Context variants load SolicitacaoSetupObj themselves via carregar, while the
 * rest take an already loaded object; every helper turns an exception raised by that getter chain
 * into false.
 */
package br.com.rensalio.passenger.drivermachine.obj.enumerator;

import android.content.Context;

import br.com.rensalio.passenger.drivermachine.obj.shared.SolicitacaoSetupObj;

/** Define o status da solicitação */
public enum StatusSolicitacaoEnum {
	/**
	 * Codes are matched exactly and case-sensitively by every helper below, e.g. "A" is ACEITO but
	 * "a" matches nothing.
	 */
	PENDENTE("P"),
    DISTRIBUINDO("D"),
    AGUARDANDO_LIBERACAO("L"),
    AGUARDANDO_ACEITE("G"),
    ACEITO("A"),
    EM_ANDAMENTO("E"),
    FINALIZADO("F"),
    NAO_ATENDIDO("N"),
    CANCELADO("C");

	private String status;

	StatusSolicitacaoEnum(String st){
		status = st;
	}

	public String getData() {
		return status;
	}

    /** Busca pelo enum através da string */
    public static StatusSolicitacaoEnum getEnumData(String str) {
        // Null and unknown codes both return null, so callers must handle null; e.g. "G" returns
        // AGUARDANDO_ACEITE and "X" returns null.
        if (str == null) {
            return null;
        } else if (PENDENTE.getData().equals(str)) {
            return PENDENTE;
        } else if (DISTRIBUINDO.getData().equals(str)) {
            return DISTRIBUINDO;
        } else if (AGUARDANDO_LIBERACAO.getData().equals(str)) {
            return AGUARDANDO_LIBERACAO;
        } else if (AGUARDANDO_ACEITE.getData().equals(str)) {
            return AGUARDANDO_ACEITE;
        } else if (ACEITO.getData().equals(str)) {
            return ACEITO;
        } else if (EM_ANDAMENTO.getData().equals(str)) {
            return EM_ANDAMENTO;
        } else if (FINALIZADO.getData().equals(str)) {
            return FINALIZADO;
        } else if (NAO_ATENDIDO.getData().equals(str)) {
            return NAO_ATENDIDO;
        } else if (CANCELADO.getData().equals(str)) {
            return CANCELADO;
        } else {
            return null;
        }
    }

    /** Verifica se alguma solicitação está ativa para o passageiro */
    public static boolean isSolicitacaoAtiva(Context c) {
        // carregar runs outside the try, so only failures while reading the status are turned into
        // false.
        SolicitacaoSetupObj solObj = SolicitacaoSetupObj.carregar(c);
        try {
            String status = solObj.getSolicitacao().getStatusSolicitacao().getStatus();
            // Five codes count as active, P, D, G, A and E; L, F, N, C and a null status all give
            // false.
            if (ACEITO.getData().equals(status) || AGUARDANDO_ACEITE.getData().equals(status)
                    || DISTRIBUINDO.getData().equals(status) || PENDENTE.getData().equals(status)
                    || EM_ANDAMENTO.getData().equals(status))
                return true;
            else
                return false;
        } catch (Exception e) {
            return false;
        }
    }

    /** Verifica se a solicitação já foi aceita */
    public static boolean isSolicitacaoAceita(Context c) {
        SolicitacaoSetupObj solObj = SolicitacaoSetupObj.carregar(c);
        try {
            String status = solObj.getSolicitacao().getStatusSolicitacao().getStatus();
            // Only A and E count as accepted, so EM_ANDAMENTO is still reported as accepted here.
            if (ACEITO.getData().equals(status) || EM_ANDAMENTO.getData().equals(status))
                return true;
            else
                return false;
        } catch (Exception e) {
            return false;
        }
    }

    /** Verifica se a solicitaçao está pendente */
    public static boolean isSolicitacaoPendente(SolicitacaoSetupObj solObj) {
        // A null solObj, request or status link throws NullPointerException inside the try and
        // yields false; Throwable is caught here, which is wider than the Exception caught by the
        // Context variants.
        try {
            String status = solObj.getSolicitacao().getStatusSolicitacao().getStatus();
            return PENDENTE.getData().equals(status);
        } catch (Throwable t) {
            return false;
        }
    }

    /** Verifica se a solicitaçao está distribuindo */
    public static boolean isDistribuindo(SolicitacaoSetupObj solObj) {
        try {
            String status = solObj.getSolicitacao().getStatusSolicitacao().getStatus();
            // Same pattern as isSolicitacaoPendente with code D; a missing link gives false rather
            // than an exception.
            return DISTRIBUINDO.getData().equals(status);
        } catch (Throwable t) {
            return false;
        }
    }

    /** Verifica se a solicitaçao está aguardando liberação */
    public static boolean isAguardandoLiberacao(SolicitacaoSetupObj solObj) {
        try {
            String status = solObj.getSolicitacao().getStatusSolicitacao().getStatus();
            // True only for L, a code that isSolicitacaoAtiva does not count as active, so the two
            // can differ for the same request.
            return AGUARDANDO_LIBERACAO.getData().equals(status);
        } catch (Throwable t) {
            return false;
        }
    }

    /** Verifica se a solicitaçao está aguardando o aceite */
    public static boolean isAguardandoAceite(SolicitacaoSetupObj solObj) {
        try {
            String status = solObj.getSolicitacao().getStatusSolicitacao().getStatus();
            return AGUARDANDO_ACEITE.getData().equals(status);
        } catch (Throwable t) {
            return false;
        }
    }

    /** Verifica se a solicitaçao foi aceita */
    public static boolean isAceito(SolicitacaoSetupObj solObj) {
        try {
            String status = solObj.getSolicitacao().getStatusSolicitacao().getStatus();
            // True only for A; unlike isSolicitacaoAceita, a request in E gives false here.
            return ACEITO.getData().equals(status);
        } catch (Throwable t) {
            return false;
        }
    }

    /** Verifica se a solicitaçao está em andamento  */
    public static boolean isEmAndamento(SolicitacaoSetupObj solObj) {
        try {
            String status = solObj.getSolicitacao().getStatusSolicitacao().getStatus();
            return EM_ANDAMENTO.getData().equals(status);
        } catch (Throwable t) {
            return false;
        }
    }

    /** Verifica se a solicitaçao foi finalizada */
    public static boolean isFinalizado(SolicitacaoSetupObj solObj) {
        try {
            String status = solObj.getSolicitacao().getStatusSolicitacao().getStatus();
            // Checks F only; N and C are separate outcomes with their own helpers.
            return FINALIZADO.getData().equals(status);
        } catch (Throwable t) {
            return false;
        }
    }

    /** Verifica se a solicitaçao foi cancelada */
    public static boolean isCancelado(SolicitacaoSetupObj solObj) {
        try {
            String status = solObj.getSolicitacao().getStatusSolicitacao().getStatus();
            return CANCELADO.getData().equals(status);
        } catch (Throwable t) {
            return false;
        }
    }

    /** Verifica se a solicitaçao não foi atendida */
    public static boolean isNaoAtendido(SolicitacaoSetupObj solObj) {
        try {
            String status = solObj.getSolicitacao().getStatusSolicitacao().getStatus();
            // True only for N; an unset status compares unequal and gives false.
            return NAO_ATENDIDO.getData().equals(status);
        } catch (Throwable t) {
            return false;
        }
    }
}
