package br.com.rensalio.passenger.drivermachine.obj.enumerator;

import br.com.rensalio.passenger.drivermachine.obj.json.RegistroCorridaObj;
import br.com.rensalio.passenger.drivermachine.obj.shared.SolicitacaoSetupObj;
import br.com.rensalio.passenger.drivermachine.util.Util;

/** Define o tipo do registro do histório da corrida */
public enum RegistroCorridaEnum {
	CHEGADA_AO_LOCAL("C"),
    TAXI_MARCA_PASSAGEIRO_ENTROU("E"),
    PASSAGEIRO_MARCA_QUE_ENTROU("P"),
    SAIDA_PASSAGEIRO("S"),
    ARREDORES_DO_LOCAL("A");

	private String registro;

	RegistroCorridaEnum(String st){
        registro = st;
	}

	public String getData() {
		return registro;
	}

    /** Retorna o próximo registro de corrida do taxísta */
    public static String getProximoRegistroTaxista(SolicitacaoSetupObj solObj) {
        // Driver steps run C, then E, then S. Any other stored code, including S or A, returns
        // null, meaning there is no next step.
        RegistroCorridaObj registro = solObj.getRegistroCorrida();
        if (registro == null || Util.ehVazio(registro.getRegistro())) { // Sem registro: manda chegada
            return CHEGADA_AO_LOCAL.getData();
        } else if (CHEGADA_AO_LOCAL.getData().equals(registro.getRegistro())) { // Após a chegada: manda quando entrou
            return TAXI_MARCA_PASSAGEIRO_ENTROU.getData();
        } else if (TAXI_MARCA_PASSAGEIRO_ENTROU.getData().equals(registro.getRegistro())) { // Após entrar: manda quando saiu
            return SAIDA_PASSAGEIRO.getData();
        } else if (PASSAGEIRO_MARCA_QUE_ENTROU.getData().equals(registro.getRegistro())) { // Passageiro já marcou: depende do status da solicitação
            // The passenger already marked entry. While the request is still accepted, the driver
            // must still mark entry; any other status skips to exit.
            String status = solObj.getSolicitacao().getStatusSolicitacao().getStatus();
            if (StatusSolicitacaoEnum.ACEITO.getData().equals(status))
                return TAXI_MARCA_PASSAGEIRO_ENTROU.getData();
            else
                return SAIDA_PASSAGEIRO.getData();
        } else {
            return null;
        }
    }
}
