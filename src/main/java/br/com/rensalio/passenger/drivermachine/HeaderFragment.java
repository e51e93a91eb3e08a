/*
 * Framework fragment that inflates a header layout titled with the phone-confirmation text.
 * addFragment only stores the given fragment in a field and does not attach it to anything.
 */
package br.com.rensalio.passenger.drivermachine;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class HeaderFragment extends Fragment {

	View fragmentView;
	Fragment customFragment;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		fragmentView = inflater.inflate(R.layout.header_acc_kit, container, false);
		TextView txtHeader = fragmentView.findViewById(R.id.txtHeader);
		TextView txtHeaderMessage = fragmentView.findViewById(R.id.txtHeaderMessage);

		txtHeader.setText(R.string.confirmarTelefone);
		return fragmentView;
	}

	public void addFragment(Fragment fragment) {
		customFragment = fragment;
	}
}
