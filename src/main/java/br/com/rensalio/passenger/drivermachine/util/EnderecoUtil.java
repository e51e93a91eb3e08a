package br.com.rensalio.passenger.drivermachine.util;

import android.content.Context;

import br.com.rensalio.passenger.drivermachine.obj.json.ListaEnderecosObj;
import br.com.rensalio.passenger.drivermachine.obj.json.TratarEnderecoObj;
import br.com.rensalio.passenger.drivermachine.obj.shared.ClienteSetupObj;

import java.util.List;

public class EnderecoUtil {

	/**
	 * Um endereço novo entra na lista de endereços do cliente; um já existente substitui o de mesmo
	 * id.
	 */
	public static void atualizarListaEnderecos(Context ctx, TratarEnderecoObj.MeuEnderecoObj endereco, boolean novo) {
		ClienteSetupObj cliente = ClienteSetupObj.carregar(ctx);
		List<ListaEnderecosObj.EnderecoJson> enderecos = cliente.getEnderecos();
		if (!novo) {
			for (int i = 0; i < enderecos.size(); i++) {
				if (endereco.getId().equals(enderecos.get(i).getId())) {
					enderecos.set(i, endereco);
					cliente.salvar(ctx);
					return;
				}
			}
		}
		enderecos.add(endereco);
		cliente.salvar(ctx);
	}
}
