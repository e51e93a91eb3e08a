/*
 * Base activity for screens with a footer and a map. Subclasses supply their layout through the
 * no-argument setContentView hook, which must contain both footer buttons and may contain a map
 * fragment. The Google Map is obtained asynchronously and cached for subclasses. The config button
 * opens ConfiguracaoActivity with a fade, and the main button calls a hook that subclasses
 * override. The request setup is reloaded on every resume.
 */
package br.com.rensalio.passenger.drivermachine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import br.com.rensalio.passenger.drivermachine.obj.shared.SolicitacaoSetupObj;
import br.com.rensalio.passenger.drivermachine.passageiro.ConfiguracaoActivity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;

public class FooterControllerActivity extends BaseFragmentActivity implements ViewTreeObserver.OnGlobalLayoutListener {

	private Intent intent;

	SolicitacaoSetupObj solObj;

	private boolean hitted = false;

	private boolean buttonDelay = false;

	private GoogleMap mMap;

	protected SupportMapFragment mapView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must inflate a layout containing btnFooterConfig and btnFooterMain. Otherwise
		// findViewById returns null and the listener setup below throws.
		setContentView();

		// botões do rodapé
		findViewById(R.id.btnFooterConfig).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				doConfigPressed();
			}
		});
		findViewById(R.id.btnFooterMain).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				doMainButtonPressed();
			}
		});

		setUpMapIfNeeded();

		inicializarView();

	}

	@Override
	protected void onResume() {

		super.onResume();

		solObj = SolicitacaoSetupObj.carregar(this);

		// Retried on resume in case the map fragment was not present during onCreate.
		setUpMapIfNeeded();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	protected void inicializarView() {

	}

	protected void setContentView() {
	}

	@Override
	public void onGlobalLayout() {

		// Makes the body run at most once, however many layout passes call it.
		if (hitted) {
			return;
		}
		hitted = true;

	}

	/**
	 * Configura mapa.
	 */
	private void setUpMapIfNeeded() {

		// mMap stays null until onMapReady fires, so a call made before then can start a second
		// getMapAsync.
		if (mMap == null) {

			mapView = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);

			if (mapView != null) {

				mapView.getMapAsync(new OnMapReadyCallback() {

					@Override
					public void onMapReady(GoogleMap map) {

						mMap = map;
					}
				});
			}
		}

	}

	protected GoogleMap getGoogleMapController() {
		// Returns null until the map is ready, so callers must check it.
		return mMap;
	}

	protected void doMainButtonPressed() {

	}

	/**
	 * Abre as configurações.
	 */
	protected void doConfigPressed() {
		startActivity(new Intent(this, ConfiguracaoActivity.class));
		overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
	}

}
