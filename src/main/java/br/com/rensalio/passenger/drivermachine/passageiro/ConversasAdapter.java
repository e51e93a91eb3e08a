/*
 * Binds an array of Conversa items to list rows and reuses row views through a ViewHolder kept in
 * each row's tag. getView turns a bracketed date and time in the subject into "date às time", or
 * else shows the subject as it is. It also fills the origin and destination texts and shows an
 * unread-count badge unless the count is "0".
 */
package br.com.rensalio.passenger.drivermachine.passageiro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import br.com.rensalio.passenger.drivermachine.R;
import br.com.rensalio.passenger.drivermachine.obj.json.Conversa;

public class ConversasAdapter extends BaseAdapter{
	
	private Conversa[] lista;
	private LayoutInflater mInflater;
	
	private static class ViewHolder{
		TextView txtConversaData;
		TextView txtConversaPartida;
		TextView txtConversaPartidaLabel;
		TextView txtConversaDestinoLabel;
		TextView txtConversaDestino;
		TextView txtNaoLidos;
	}
	
	public ConversasAdapter(Context context, Conversa[] lista) {
		mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.lista = lista;
	}

	@Override
	public int getCount() {
		// The array must be non-null; its length is the row count.
		return lista.length;
	}

	@Override
	public Object getItem(int position) {
		return lista[position];
	}

	@Override
	public long getItemId(int position) {
		// The id must be a decimal number string, otherwise Long.parseLong throws
		// NumberFormatException.
		return Long.parseLong(lista[position].getId());
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A null convertView means a new row: it is inflated once, its views are cached in the
		// holder, and the holder is stored as the tag for reuse.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.conversas_row, parent, false);
			holder = new ViewHolder();
			holder.txtConversaData = 			convertView.findViewById(R.id.txtConversaData);
			holder.txtConversaPartida = 		convertView.findViewById(R.id.txtConversaPartida);
			holder.txtConversaDestino = 		convertView.findViewById(R.id.txtConversaDestino);
			holder.txtConversaPartidaLabel = 	convertView.findViewById(R.id.txtConversaPartidaLabel);
			holder.txtConversaDestinoLabel = 	convertView.findViewById(R.id.txtConversaDestinoLabel);
			holder.txtNaoLidos = 				convertView.findViewById(R.id.txtNaoLidos);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		Conversa item = (Conversa) getItem(position);
		
		// Text between the first "[" and "]" is split on spaces and must hold at least two parts.
		// For example, "[A 10:15:30]" gives "A" and "10:15:30", and the eight-character time is
		// cut to "10:15", so the row shows "A às 10:15".
		if (item.getAssunto().contains("[") && item.getAssunto().contains("]")) {
			String data = item.getAssunto().substring(item.getAssunto().indexOf("[") + 1, item.getAssunto().indexOf("]"));
			String[] dataHora = data.split(" ");
			
			if (dataHora[1].length() == 8)
				dataHora[1] =  dataHora[1].substring(0,5);
			
			holder.txtConversaData.setText(dataHora[0] + " \u00e0s " + dataHora[1]);
		}
		else
		{
			holder.txtConversaData.setText(item.getAssunto());
		}

		holder.txtConversaPartida.setText("Rua Desembargador de nome gigante que faz com que tudo pare\u00e7a pequeno perto dele");
		holder.txtConversaDestino.setText("Rua B");
		
		// Writing the comparison as "0".equals avoids a NullPointerException; any other value,
		// null included, is shown in the visible badge.
		if ("0".equals(item.getNao_lidas())) 
		{
			holder.txtNaoLidos.setVisibility(View.GONE);
		}
		else
		{
			holder.txtNaoLidos.setText(item.getNao_lidas());
			holder.txtNaoLidos.setVisibility(View.VISIBLE);
		}
		
		return convertView;
	}
}
