/*
 * Builds a full-screen modal with a title, a middle container, a coloured button, a transparent
 * button and an underlined text. Subclasses fill in the texts and send all three taps to one
 * callback object. onCreate must run before any setter or setBotaosAcoes, because those write to
 * views that are looked up there. Back press and voltar both finish the activity with a result:
 * RESULT_CANCELED with an empty Intent by default, or RESULT_OK when a caller passes ok as true.
 */
package br.com.rensalio.passenger.drivermachine;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Modal em tela cheia: título, conteúdo central, botão colorido, botão transparente e ação
 * sublinhada. As subclasses preenchem os textos e o conteúdo central.
 */
public class ReviewModalFullScreenActivity extends BaseFragmentActivity {

	/**
	 * There is one callback per tappable element, and setBotaosAcoes wires all three from a single
	 * implementation.
	 */
	public interface ReviewModalFullScreenAcoes {
		void pressionouBotaoAcaoColorido();

		void pressionouBotaoAcaoTransparente();

		void pressionouBotaoAcaoSublinhado();
	}

	/**
	 * It is protected so subclasses can add their own views to the middle of the layout; the other
	 * views stay private behind the setters.
	 */
	protected LinearLayout layReviewModalMiddleContent;

	private TextView txtTitulo;
	private Button btnColorido;
	private Button btnTransparente;
	private TextView txtSublinhado;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.review_modal_full_screen);

		txtTitulo = findViewById(R.id.txtReviewModalTitulo);
		layReviewModalMiddleContent = findViewById(R.id.layReviewModalMiddleContent);
		btnColorido = findViewById(R.id.btnReviewModalColorido);
		btnTransparente = findViewById(R.id.btnReviewModalTransparente);
		txtSublinhado = findViewById(R.id.txtReviewModalSublinhado);

		// OR-ing the flag keeps the paint flags already set and only adds the underline, so the
		// plain TextView reads as a link.
		txtSublinhado.setPaintFlags(txtSublinhado.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
	}

	public void setModalTitulo(String titulo) {
		txtTitulo.setText(titulo);
	}

	public void setBotaoColoridoTitulo(String titulo) {
		btnColorido.setText(titulo);
	}

	public void setBotaoTransparenteTitulo(String titulo) {
		btnTransparente.setText(titulo);
	}

	public void setBotaoAcaoSublinhadoTitulo(String titulo) {
		txtSublinhado.setText(titulo);
	}

	/**
	 * acoes is final so the three anonymous listeners can capture it; calling this again replaces
	 * all three listeners at once.
	 */
	public void setBotaosAcoes(final ReviewModalFullScreenAcoes acoes) {
		btnColorido.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				acoes.pressionouBotaoAcaoColorido();
			}
		});
		btnTransparente.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				acoes.pressionouBotaoAcaoTransparente();
			}
		});
		txtSublinhado.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				acoes.pressionouBotaoAcaoSublinhado();
			}
		});
	}

	/**
	 * A back press counts as no choice, so the caller receives RESULT_CANCELED and an empty
	 * Intent.
	 */
	@Override
	public void onBackPressed() {
		voltar();
	}

	/**
	 * Voltar sem escolha: resultado cancelado.
	 */
	void voltar() {
		voltar(new Intent(), false);
	}

	/**
	 * ok picks RESULT_OK or RESULT_CANCELED, and setResult is called before finish so the result
	 * is already set when the activity closes.
	 */
	void voltar(Intent data, boolean ok) {
		setResult(ok ? RESULT_OK : RESULT_CANCELED, data);
		finish();
	}

}
