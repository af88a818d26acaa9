/*
 * Runs SettingsActivity as its own screen, started for a result: Set saves the choices and
 * finishes with RESULT_OK, after which the main screen starts a new game, while Close finishes
 * with RESULT_CANCELED and saves nothing.
 */
package com.cyritro.tictactoehd;

import static com.cyritro.tictactoehd.Play.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void setSavesWithoutSwappingAndTheMainScreenStartsANewGame() {
        prefs().edit().putInt("x2", 3).commit();
        TicTacToeActivity main = start(1);
        tap(main, 4);
        main.startActivityForResult(new Intent(main, SettingsActivity.class), 0);
        Intent started = shadowOf(main).getNextStartedActivity();
        // Built from the very intent the main screen fired, so the result can later be fed back to
        // it with receiveResult.
        SettingsActivity s = Robolectric.buildActivity(SettingsActivity.class, started).setup().get();
        s.findViewById(R.id.chk_two).performClick();
        s.findViewById(R.id.chk_o).performClick();
        s.findViewById(R.id.r_hard).performClick();
        s.findViewById(R.id.btn_set).performClick();
        assertTrue(s.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(s).getResultCode());
        assertFalse(prefs().getBoolean("one", true));
        assertFalse(prefs().getBoolean("x", true));
        assertEquals(2, prefs().getInt("level", 0));
        // Unlike the settings dialog on the main screen, choosing O here leaves x2 at 3.
        assertEquals(3, prefs().getInt("x2", 0));

        // The result is delivered by hand; the main screen then clears the board, and its turn
        // label reads Turn.
        shadowOf(main).receiveResult(started, Activity.RESULT_OK, null);
        assertEquals(0, main.moved);
        assertEquals("Turn", text(main, R.id.current_turn));
    }

    @Test
    public void closeSavesNothing() {
        SettingsActivity s = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        s.findViewById(R.id.chk_two).performClick();
        s.findViewById(R.id.btn_close).performClick();
        assertTrue(s.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(s).getResultCode());
        assertFalse(prefs().contains("one"));
    }
}
