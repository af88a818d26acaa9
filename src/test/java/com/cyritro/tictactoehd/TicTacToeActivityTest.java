/*
 * Plays the main screen end to end: board sizing and the first labels, the computer's replies and
 * openings, wins and draws with their stored tallies and the delayed clearing of the board,
 * two-player turns, the options menu, and the back-button chain of rate popup and exit dialog.
 * lastwin or one is seeded where the opener or the mode matters.
 */
package com.cyritro.tictactoehd;

import static com.cyritro.tictactoehd.Play.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;
import com.custom.andr.ads.lib.R.id;
import com.google.android.gms.ads.AdView;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TicTacToeActivityTest {

    @Test
    public void startShowsAnEmptyBoardSizedToTheScreenTheScoresAndTheLevel() {
        TicTacToeActivity a = start(1);
        // Robolectric's screen is 320x470: min(320, 470*3/5) - 30 = 252, a cell a third of it.
        assertEquals(252, a.findViewById(R.id.layout_game).getLayoutParams().width);
        for (int cell = 0; cell < 9; cell++) {
            assertEquals(0, a.states[cell]);
            assertEquals(R.drawable.empty, image(a, a.imgs[cell]));
            assertEquals(84, a.findViewById(a.imgs[cell]).getLayoutParams().height);
        }
        assertEquals("0", text(a, R.id.txt_x));
        assertEquals("0", text(a, R.id.txt_o));
        assertEquals("0", text(a, R.id.txt_draw));
        assertEquals("Medium", text(a, R.id.comp_turn));
        assertEquals(View.VISIBLE, a.findViewById(R.id.single_layout).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.multy_layout).getVisibility());
        assertTrue(a.findViewById(R.id.ad) instanceof AdView);
    }

    @Test
    public void theComputerAnswersEachTapAndOpensWhenLastwinIsItsSide() {
        TicTacToeActivity a = start(1);
        tap(a, 4);
        assertEquals(1, a.states[4]);
        assertEquals(R.drawable.x, image(a, a.imgs[4]));
        // The computer answered at once: there are two stones, and the other eight cells sum to
        // -1, which means exactly one O among them.
        assertEquals(2, a.moved);
        assertEquals(-1, a.states[0] + a.states[1] + a.states[2] + a.states[3] + a.states[5] + a.states[6] + a.states[7] + a.states[8]);

        prefs().edit().putInt("lastwin", -1).commit();
        // With lastwin -1 the computer, O, opens during ResetGame itself, so moved is already 1
        // before the tap that brings it to 3.
        a.ResetGame();
        assertEquals(1, a.moved);
        tap(a, indexOf(a.states, 0));
        assertEquals(3, a.moved);
    }

    @Test
    public void aWinShowsItsLineCountsStoresTheWinnerAndTheBoardClearsItself() {
        prefs().edit().putInt("lastwin", -1).commit();
        TicTacToeActivity a = start(2);
        // O (the computer) opened; X completes the middle row.
        board(a, -1, -1, 0, 1, 1, 0, 0, 0, -1);
        // X completes 3-4-5; the toast, the img456 line, the level-2 X tally 2a and lastwin 1 all
        // record the win.
        tap(a, 5);
        assertEquals("X is winer", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.img456, image(a, R.id.img_xxx));
        assertEquals(1, prefs().getInt("2a", 0));
        assertEquals(1, prefs().getInt("lastwin", 0));
        // The board is cleared only after a delay, so the looper's clock is moved on two seconds
        // before the reset and the score of 1 are checked.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(R.drawable.empty, image(a, R.id.img_xxx));
        assertEquals(0, a.moved);
        assertEquals("1", text(a, R.id.txt_x));

        // A full board with no line is a draw; the next tap starts a new game at once.
        board(a, 1, -1, 1, 1, -1, -1, -1, 1, 0);
        // X at 0, 2, 3, 7 and O at 1, 4, 5, 6 hold no line, so X's last stone at 8 makes a draw,
        // counted in 2c.
        tap(a, 8);
        assertEquals("draw", ShadowToast.getTextOfLatestToast());
        assertEquals(1, prefs().getInt("2c", 0));
        tap(a, 0);
        assertEquals(0, a.moved);
    }

    @Test
    public void twoPlayersAlternateShowWhoIsNextAndCountWinsAndDraws() {
        prefs().edit().putBoolean("one", false).commit();
        TicTacToeActivity a = start(1);
        assertEquals(View.VISIBLE, a.findViewById(R.id.multy_layout).getVisibility());
        tap(a, 0);
        // turnMarker is the right drawable of current_turn: blacksettings when O moves next and
        // redsettings when X does, as the new game O opens below also shows.
        assertEquals(R.drawable.blacksettings, turnMarker(a));
        tap(a, 3);
        assertEquals(R.drawable.redsettings, turnMarker(a));
        tap(a, 1, 4, 2);
        // X wins 0-1-2 on its third move; before the delayed clearing the board still shows the
        // win, and x2 counts it.
        assertArrayEquals(new int[] {1, 1, 1, -1, -1, 0, 0, 0, 0}, java.util.Arrays.copyOf(a.states, 9));
        assertEquals(1, prefs().getInt("x2", 0));

        tap(a, 0); // a new game, X opens again
        // With X on 0, 1, 8 and O on 3, 4, 5, O wins the middle row, which is counted in o2.
        tap(a, 0, 3, 1, 4, 8, 5);
        assertEquals(1, prefs().getInt("o2", 0));

        tap(a, 0); // O, the winner, opens
        assertEquals(R.drawable.blacksettings, turnMarker(a));
        tap(a, 0, 3, 1, 4, 2);
        assertEquals("O is winer", ShadowToast.getTextOfLatestToast());
        assertEquals(2, prefs().getInt("o2", 0));

        tap(a, 0);
        // O opens again as the last winner; the nine taps fill the board with no line, so
        // states[0] is O's and d2 counts a draw.
        tap(a, 0, 1, 2, 4, 3, 5, 7, 6, 8);
        assertEquals(-1, a.states[0]);
        assertEquals(1, prefs().getInt("d2", 0));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("1", text(a, R.id.txt_draw));
    }

    @Test
    public void theMenuStartsANewGameAndExits() {
        TicTacToeActivity a = start(1);
        RoboMenu menu = new RoboMenu(a);
        assertTrue(a.onCreateOptionsMenu(menu));
        assertNotNull(menu.findItem(R.id.itemNEW));
        tap(a, 0);
        assertTrue(shadowOf(a).clickMenuItem(R.id.itemNEW));
        assertEquals(0, a.moved);
        assertEquals(R.drawable.empty, image(a, a.imgs[0]));
        shadowOf(a).clickMenuItem(R.id.itemEXIT);
        assertTrue(a.isFinishing());
    }

    @Test
    public void backShowsTheRatePopupFirstThenTheExitDialog() {
        TicTacToeActivity a = start(1);
        a.onBackPressed();
        idle();
        AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) rate.findViewById(id.desc)).getText().toString().contains("Tic Tac Toe"));
        assertEquals(1, prefs().getInt("show_rate_counter", 0));
        ((RatingBar) rate.findViewById(id.ratingBar)).setRating(5);
        Intent store = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.cyritro.tictactoehd", store.getDataString());

        // OK on the rate popup leads to a second dialog, the exit one, whose No only closes it.
        rate.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotSame(rate, exit);
        exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(exit.isShowing());
        assertFalse(a.isFinishing());

        // The second back press brings up the exit dialog without the rate popup, and its Yes
        // finishes the activity.
        a.onBackPressed();
        idle();
        exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(a.isFinishing());
    }

    private static int turnMarker(TicTacToeActivity a) {
        // Index 2 is the right drawable, in the order left, top, right, bottom.
        return shadowOf(((Button) a.findViewById(R.id.current_turn)).getCompoundDrawables()[2]).getCreatedFromResId();
    }

    private static int indexOf(int[] states, int value) {
        // Needs a cell holding value; without one, the loop runs off the array and throws.
        for (int i = 0; ; i++)
            if (states[i] == value) return i;
    }
}
