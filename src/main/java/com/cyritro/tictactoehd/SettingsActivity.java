/*
 * Edits the game settings kept in the private "MAIN" preferences: player count ("one"), which mark
 * moves first ("x") and the difficulty "level" from 0 to 3. onCreate loads the stored values into
 * paired check boxes and four radio buttons, then wires their clicks. The set button writes every
 * choice, commits, copies the level into the static TicTacToeActivity.level and returns RESULT_OK.
 * The close button leaves without saving.
 */
package com.cyritro.tictactoehd;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.CheckBox;
import android.widget.RadioButton;

public class SettingsActivity extends Activity {
	SharedPreferences preferences;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings);

		preferences = getSharedPreferences("MAIN", MODE_PRIVATE);

		final CheckBox chk_one = (CheckBox) this.findViewById(R.id.chk_one);
		final CheckBox chk_two = (CheckBox) this.findViewById(R.id.chk_two);
		final CheckBox chk_x = (CheckBox) this.findViewById(R.id.chk_x);
		final CheckBox chk_o = (CheckBox) this.findViewById(R.id.chk_o);
		final Boolean oneplayer = preferences.getBoolean("one", true);
		final Boolean xfirst = preferences.getBoolean("x", true);
		// The current static level is the fallback, so a missing "level" key keeps the in-memory
		// value.
		TicTacToeActivity.level = preferences.getInt("level",
				TicTacToeActivity.level);

		chk_one.setChecked(oneplayer);
		chk_two.setChecked(!oneplayer);
		chk_x.setChecked(xfirst);
		chk_o.setChecked(!xfirst);

		// Each pair of check boxes acts as a radio pair: clicking one always leaves it checked,
		// even if it was already checked, and clears its partner.
		chk_one.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				chk_one.setChecked(true);
				chk_two.setChecked(false);
			}
		});

		chk_two.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				chk_two.setChecked(true);
				chk_one.setChecked(false);
			}
		});

		chk_o.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				chk_o.setChecked(true);
				chk_x.setChecked(false);
			}
		});

		chk_x.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				chk_x.setChecked(true);
				chk_o.setChecked(false);
			}
		});

		final RadioButton r1 = (RadioButton) this.findViewById(R.id.r_easy);
		final RadioButton r2 = (RadioButton) this.findViewById(R.id.r_medium);
		final RadioButton r3 = (RadioButton) this.findViewById(R.id.r_hard);
		final RadioButton r4 = (RadioButton) this.findViewById(R.id.r_expert);

		// A level outside 0 to 3 leaves no difficulty button checked.
		r1.setChecked(TicTacToeActivity.level == 0);
		r2.setChecked(TicTacToeActivity.level == 1);
		r3.setChecked(TicTacToeActivity.level == 2);
		r4.setChecked(TicTacToeActivity.level == 3);

		ImageView btn_set = (ImageView) this.findViewById(R.id.btn_set);
		btn_set.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				SharedPreferences.Editor edit = preferences.edit();
				edit.putBoolean("one", chk_one.isChecked());
				edit.putBoolean("x", chk_x.isChecked());

				// With no button checked, "level" is not written and the stored value stays; if
				// several are checked, the last put wins, e.g. r2 and r4 store 3.
				if (r1.isChecked())
					edit.putInt("level", 0);
				if (r2.isChecked())
					edit.putInt("level", 1);
				if (r3.isChecked())
					edit.putInt("level", 2);
				if (r4.isChecked())
					edit.putInt("level", 3);

				edit.commit();

				// This runs after commit so it reads the level just written.
				TicTacToeActivity.level = preferences
						.getInt("level", TicTacToeActivity.level);

				SettingsActivity.this.setResult(RESULT_OK);
				SettingsActivity.this.finish();
			}
		});

		ImageView btn_close = (ImageView) this.findViewById(R.id.btn_close);
		btn_close.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// No result is set here, so the caller gets RESULT_CANCELED and nothing is saved.
				SettingsActivity.this.finish();
			}
		});

	}

}
