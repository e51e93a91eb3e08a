package br.com.rensalio.passenger.drivermachine.obj.GCM;

import br.com.rensalio.passenger.drivermachine.util.Util;

public class GCMConstants {

	/**
	 * Um push de mensagem nova traz o id da conversa.
	 */
	public static boolean isMensagemNova(PushPayloadObj push) {
		return !Util.ehVazio(push.getCid());
	}
}
