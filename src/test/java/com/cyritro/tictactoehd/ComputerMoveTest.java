/*
 * Lays out a position with Play.board, then taps a cell or calls pcMove or pcMoveNormal, which
 * return the cell chosen. States hold 1 for X, -1 for O (the computer) and 0 for empty, and
 * lastwin -1 makes O the opener.
 */
package com.cyritro.tictactoehd;

import static com.cyritro.tictactoehd.Play.*;
import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The computer's levels: boards laid out as a game leaves them, then the computer's move. */
@RunWith(RobolectricTestRunner.class)
public class ComputerMoveTest {

    @Test
    public void easyCompletesItsOwnLineInAGameThatOOpens() throws Exception {
        prefs().edit().putInt("lastwin", -1).commit();
        TicTacToeActivity a = start(0);
        board(a, -1, -1, 0, 1, 0, 0, 0, 0, 0);
        tap(a, 4); // X now threatens 3-4-5 too
        // O already holds 0 and 1, so easy takes 2 and wins instead of blocking 5; 0b is the
        // level-0 tally of O's wins.
        assertEquals(-1, a.states[2]);
        assertEquals(0, a.states[5]);
        assertEquals("AI is winer: O", ShadowToast.getTextOfLatestToast());
        assertEquals(1, prefs().getInt("0b", 0));
    }

    @Test
    public void mediumBlocksThePlayersLineWhicheverSideOpened() throws Exception {
        TicTacToeActivity a = start(1);
        board(a, 1, 1, 0, 0, -1, 0, 0, 0, 1);
        assertEquals(2, a.pcMove());

        prefs().edit().putInt("lastwin", -1).commit();
        // The same X threat, in a game O opened with two stones each; pcMoveNormal also blocks at
        // 2.
        board(a, 1, 1, 0, 0, -1, 0, 0, -1, 0);
        assertEquals(2, a.pcMoveNormal());
    }

    @Test
    public void hardForksInAGameThatOOpensAndStopsTheplayersFork() throws Exception {
        prefs().edit().putInt("lastwin", -1).commit();
        TicTacToeActivity a = start(2);
        // O at 5 and 7: 8 makes two open lines; X (1 and 3) would fork at 0.
        board(a, 0, 1, 0, 1, 0, -1, 0, -1, 0);
        // 8 opens 2-5-8 and 6-7-8 at once, so making its own fork beats blocking X's.
        assertEquals(8, a.pcMove());

        prefs().edit().putInt("lastwin", 1).commit();
        // X opened here; with X on 1 and 3, O takes 0, the cell of X's fork.
        board(a, 0, 1, 0, 1, -1, 0, 0, 0, 0);
        assertEquals(0, a.pcMove());
    }

    @Test
    public void expertOpensInACornerAndAnswersACornerInTheCentre() {
        prefs().edit().putInt("lastwin", -1).commit();
        TicTacToeActivity a = start(3);
        assertEquals(1, a.moved);
        assertEquals(-1, a.states[0] + a.states[2] + a.states[6] + a.states[8]);

        prefs().edit().putInt("lastwin", 1).commit();
        a.ResetGame();
        tap(a, 0);
        assertEquals(-1, a.states[4]);
    }
}
