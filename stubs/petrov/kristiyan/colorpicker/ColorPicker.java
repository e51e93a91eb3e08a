/*
 * Stand-in for the colour-picker library, which no registry here serves. Only the members the app
 * calls: a dialog of colour swatches; a picked swatch gives its position and colour, closing the
 * dialog without a pick gives position -1.
 */
package petrov.kristiyan.colorpicker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.GridLayout;

public class ColorPicker {

	public interface OnChooseColorListener {
		void onChooseColor(int position, int color);

		void onCancel();
	}

	private final Activity activity;
	private boolean roundColorButton;
	private int[] colors = new int[0];
	private String title;
	private OnChooseColorListener listener;
	private AlertDialog dialog;

	public ColorPicker(Activity activity) {
		this.activity = activity;
	}

	public ColorPicker setRoundColorButton(boolean roundColorButton) {
		this.roundColorButton = roundColorButton;
		return this;
	}

	public ColorPicker setColors(int... colors) {
		this.colors = colors;
		return this;
	}

	public ColorPicker setTitle(String title) {
		this.title = title;
		return this;
	}

	public ColorPicker setOnChooseColorListener(OnChooseColorListener listener) {
		this.listener = listener;
		return this;
	}

	public void show() {
		int tamanho = (int) (40 * activity.getResources().getDisplayMetrics().density);
		GridLayout grade = new GridLayout(activity);
		grade.setColumnCount(5);
		for (int i = 0; i < colors.length; i++) {
			final int position = i;
			GradientDrawable forma = new GradientDrawable();
			forma.setShape(roundColorButton ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
			forma.setColor(colors[i]);
			View swatch = new View(activity);
			swatch.setBackground(forma);
			GridLayout.LayoutParams params = new GridLayout.LayoutParams();
			params.width = tamanho;
			params.height = tamanho;
			params.setMargins(8, 8, 8, 8);
			swatch.setLayoutParams(params);
			// Here a swatch click closes the dialog and reports the pick at once. In the library,
			// OnChooseColorListener waits for the dialog's OK button, and only the fast-choose
			// listener reacts to the click itself.
			swatch.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					if (listener != null)
						listener.onChooseColor(position, colors[position]);
				}
			});
			grade.addView(swatch);
		}
		dialog = new AlertDialog.Builder(activity).setTitle(title).setView(grade)
				.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface d) {
						if (listener != null) {
							listener.onChooseColor(-1, 0);
							listener.onCancel();
						}
					}
				}).create();
		dialog.show();
	}
}
