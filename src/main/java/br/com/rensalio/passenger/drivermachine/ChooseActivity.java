/*
 * Entry screen that checks connectivity before anything else. If the device is offline, it shows a
 * warning and closes once the warning is dismissed. If online, it refreshes the push token when
 * the stored push config version differs from the app's version code, then opens SplashActivity
 * and finishes so this screen leaves the back stack.
 */
package br.com.rensalio.passenger.drivermachine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import br.com.rensalio.passenger.drivermachine.obj.shared.FcmConfigObj;
import br.com.rensalio.passenger.drivermachine.servico.core.ICallback;
import br.com.rensalio.passenger.drivermachine.util.ManagerUtil;
import br.com.rensalio.passenger.drivermachine.util.Util;

import java.io.Serializable;

public class ChooseActivity extends BaseFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout is set first so the screen has content behind the offline warning.
		setContentView(R.layout.choose);

		if (!ManagerUtil.isDeviceOnline(this)) {
			Util.showMessageAviso(this, R.string.deviceNotOnline, new ICallback() {
				@Override
				public void callback(String destino, Serializable object) {
					finish();
				}
			});
		} else {

			FcmConfigObj fcmObj = FcmConfigObj.carregar(this);
			// For example, a stored version of 627 after an update to 628 triggers a token
			// refresh.
			if (fcmObj.getVersion() != ManagerUtil.getAppVersionCode(this)) {
				ManagerUtil.refreshPushToken(this);
			}

			Intent intent = new Intent(this, SplashActivity.class);
			startActivity(intent);
			finish();
		}

	}

	private void inicializarView() {
		((TextView) findViewById(R.id.txtNavBarNomeCentral)).setText(R.string.app_name);
		findViewById(R.id.layHeaderMensagem).setVisibility(View.GONE);
		findViewById(R.id.imgHeaderMenu).setVisibility(View.GONE);
	}
}
