/*
 * Opens each dialog of the main screen through its button and presses views inside it: open
 * clicks, drains the looper and returns the newest dialog, and click does the same for a view
 * within the dialog. Preferences are seeded first, so Set, Close and Reset can be judged by what
 * they leave behind.
 */
package com.cyritro.tictactoehd;

import static com.cyritro.tictactoehd.Play.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The settings, stats and help dialogs of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    private static Dialog open(TicTacToeActivity a, int button) {
        a.findViewById(button).performClick();
        // Drains the main looper so that whatever the click posted has run before the latest
        // dialog is read.
        idle();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        return d;
    }

    private static void click(Dialog d, int id) {
        d.findViewById(id).performClick();
        idle();
    }

    @Test
    public void settingsSetSavesSwapsTheTalliesAndStartsANewGame() {
        prefs().edit().putInt("x2", 3).putInt("o2", 1).putInt("0a", 2).putInt("0b", 5).commit();
        TicTacToeActivity a = start(1);
        tap(a, 4);
        // comp_turn, the label that shows the level's name, opens the same settings dialog as
        // settings1.
        Dialog d = open(a, R.id.comp_turn);
        click(d, R.id.chk_two);
        click(d, R.id.chk_o);
        click(d, R.id.r_expert);
        click(d, R.id.btn_set);
        assertFalse(d.isShowing());
        assertFalse(prefs().getBoolean("one", true));
        assertFalse(prefs().getBoolean("x", true));
        assertEquals(3, prefs().getInt("level", 0));
        // Choosing O swaps each pair of tallies: x2 3 and o2 1 become 1 and 3, and 0a 2 and 0b 5
        // become 5 and 2.
        assertEquals(1, prefs().getInt("x2", 0));
        assertEquals(3, prefs().getInt("o2", 0));
        assertEquals(5, prefs().getInt("0a", 0));
        assertEquals(2, prefs().getInt("0b", 0));
        // Set starts a new game and, with two players chosen, shows the two-player panel, whose
        // txt_x reads the swapped x2.
        assertEquals(0, a.moved);
        assertEquals(View.VISIBLE, a.findViewById(R.id.multy_layout).getVisibility());
        assertEquals("1", text(a, R.id.txt_x));
    }

    @Test
    public void settingsCloseChangesNothing() {
        TicTacToeActivity a = start(1);
        tap(a, 4);
        Dialog d = open(a, R.id.settings1);
        click(d, R.id.chk_two);
        click(d, R.id.r_easy);
        click(d, R.id.btn_close);
        assertFalse(d.isShowing());
        // contains being false means Close wrote no key at all, and moved 2 (X at 4 plus the
        // computer's reply) means the game went on.
        assertFalse(prefs().contains("one"));
        assertEquals(1, prefs().getInt("level", 0));
        assertEquals(2, a.moved);
    }

    @Test
    public void statsShowTheCurrentModesTableAndResetClearsIt() {
        prefs().edit().putInt("1a", 2).putInt("3a", 4).putInt("1c", 1).putInt("x2", 6).commit();
        TicTacToeActivity a = start(1);
        Dialog d = open(a, R.id.stats1);
        assertEquals(View.VISIBLE, d.findViewById(R.id.table_single).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.table_multy).getVisibility());
        assertEquals("2", ((TextView) d.findViewById(R.id.a2)).getText().toString());
        assertEquals("6", ((TextView) d.findViewById(R.id.as)).getText().toString());
        assertEquals("1", ((TextView) d.findViewById(R.id.c2)).getText().toString());
        click(d, R.id.btn_reset);
        assertFalse(d.isShowing());
        // Single-player Reset zeroes 3a even though the level is 1, and it leaves the two-player
        // x2 alone.
        assertEquals(0, prefs().getInt("3a", -1));
        assertEquals(6, prefs().getInt("x2", 0));
        assertEquals("0", text(a, R.id.txt_x));

        prefs().edit().putBoolean("one", false).commit();
        a = start(1);
        d = open(a, R.id.stats2);
        assertEquals(View.VISIBLE, d.findViewById(R.id.table_multy).getVisibility());
        assertEquals("6", ((TextView) d.findViewById(R.id.ma1)).getText().toString());
        click(d, R.id.btn_reset);
        assertEquals(0, prefs().getInt("x2", -1));
    }

    @Test
    public void helpOpensAndCloses() {
        TicTacToeActivity a = start(1);
        Dialog d = open(a, R.id.about1);
        click(d, R.id.btn_close);
        assertFalse(d.isShowing());
    }
}
