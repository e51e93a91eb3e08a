/*
 * Full-screen modal that invites the user to review the app, built on
 * ReviewModalFullScreenActivity. It fills in the title and three button captions, then maps each
 * button to a result intent carrying the chosen review action under IN_APP_ACAO_CLICADA. Back
 * returns an intent with PRESSIONOU_VOLTAR_IN_APP set to true. After layout, the icon is sized to
 * fill the height left in the central area.
 */
package br.com.rensalio.passenger.drivermachine;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.rensalio.passenger.drivermachine.servico.RegistrarAcaoAppReviewService;

/**
 * Modal de convite para avaliação do app.
 */
public class InAppReviewModalActivity extends ReviewModalFullScreenActivity {

	public static String IN_APP_ACAO_CLICADA = "IN_APP_ACAO_CLICADA";

	public static String PRESSIONOU_VOLTAR_IN_APP = "PRESSIONOU_VOLTAR_IN_APP";

	private TextView txtInAppModalConvite;
	private TextView txtInAppModalDescricao;

	private ImageView imgInAppReviewIcon;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		inicializarView();

	}

	/**
	 * Height in dp held back from the central area when sizing the icon.
	 */
	private static final int OFFSET_CONTEUDO_CENTRAL = 60;

	private void inicializarView() {

		super.setModalTitulo(getResources().getString(R.string.avaliacao));

		super.setBotaoColoridoTitulo(getResources().getString(R.string.quero_ajudar));

		super.setBotaoTransparenteTitulo(getResources().getString(R.string.pergunte_depois));

		super.setBotaoAcaoSublinhadoTitulo(getResources().getString(R.string.nao_obrigado));

		super.setBotaosAcoes(new ReviewModalFullScreenAcoes() {

			@Override
			public void pressionouBotaoAcaoColorido() {
				Intent intentResult = new Intent();
				intentResult.putExtra(IN_APP_ACAO_CLICADA, RegistrarAcaoAppReviewService.ACOES.AVALIAR);
				// The three button handlers differ only in the action placed in the result, and
				// each returns through voltar with true.
				voltar(intentResult, true);
			}

			@Override
			public void pressionouBotaoAcaoTransparente() {
				Intent intentResult = new Intent();
				intentResult.putExtra(IN_APP_ACAO_CLICADA, RegistrarAcaoAppReviewService.ACOES.PERGUNTAR_DEPOIS);
				voltar(intentResult, true);
			}

			@Override
			public void pressionouBotaoAcaoSublinhado() {
				Intent intentResult = new Intent();
				intentResult.putExtra(IN_APP_ACAO_CLICADA, RegistrarAcaoAppReviewService.ACOES.NAO_OBRIGADO);
				voltar(intentResult, true);
			}
		});

		LinearLayout myView = (LinearLayout) View.inflate(this, R.layout.content_center_in_app_review_modal, null);
		// layReviewModalMiddleContent is inherited. The inflated views must be added to it before
		// findViewById can reach them below.
		layReviewModalMiddleContent.addView(myView);

		imgInAppReviewIcon = findViewById(R.id.imgInAppReviewIcon);
		txtInAppModalConvite = findViewById(R.id.txtInAppModalConvite);
		txtInAppModalDescricao = findViewById(R.id.txtInAppModalDescricao);

		// o ícone ocupa a altura que sobra do conteúdo central após os textos
		layReviewModalMiddleContent.post(new Runnable() {
			@Override
			public void run() {

				Resources r = getResources();
				DisplayMetrics dm = r.getDisplayMetrics();

				float dpHeight_reviewModal = layReviewModalMiddleContent.getHeight() / dm.density;

				float txtInAppModalConvite_height = txtInAppModalConvite.getHeight() / dm.density;

				float txtInAppModalDescricao_height = txtInAppModalDescricao.getHeight() / dm.density;

				// Heights are converted to dp, reduced, then converted back to pixels. For
				// example, at density 2, a 800px area with 60px and 120px texts gives 400 − 30 −
				// 60 − 60 = 250dp, which is 500px.
				float newDpHeightImgIcon = dpHeight_reviewModal - txtInAppModalConvite_height
						- txtInAppModalDescricao_height - OFFSET_CONTEUDO_CENTRAL;

				ViewGroup.LayoutParams params = imgInAppReviewIcon.getLayoutParams();
				params.height = (int) (newDpHeightImgIcon * dm.density);
				imgInAppReviewIcon.setLayoutParams(params);

				// The icon becomes visible only after it has been sized.
				imgInAppReviewIcon.setVisibility(View.VISIBLE);

			}
		});

	}

	@Override
	void voltar() {
		Intent intent = new Intent();
		intent.putExtra(PRESSIONOU_VOLTAR_IN_APP, true);
		// Back passes false, unlike the buttons, which pass true.
		voltar(intent, false);
	}

}
