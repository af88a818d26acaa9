/*
 * Runs a tic-tac-toe game on a 3x3 grid of image cells, either a human against the computer or two
 * humans on one device, and keeps win and draw tallies in the "MAIN" shared preferences. Each cell
 * tap, handled by the listeners set up in onCreate, writes 1 (X) or -1 (O) into states, bumps
 * moved and checks isWiner. In single-player mode it then calls pcMove, which tries pcMoveEasy,
 * pcMoveNormal, pcMoveHard and pcMoveExpert in turn up to the current level before falling back to
 * pcMoveRandom. The stored "lastwin" value decides which side opens the next game. ResetGame,
 * called directly or two seconds after a finished game through ResetLater, clears the board and
 * lets the computer open when it owns that side. Settings, statistics and help are managed dialogs
 * with ids 1, 2 and 3, registered in a DialogRegistry and wired up in onCreateDialog and
 * onPrepareDialog.
 */
package com.cyritro.tictactoehd;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.alex.games.utils.AdmobLoader;
import com.cyritro.dialog.DialogRegistry;
import com.cyritro.dialog.IDialogProtocol;
import com.cyritro.dialog.ManagedActivityDialog;
import com.cyritro.dialog.ManagedDialogsActivity;
import com.cyritro.dialog.SettingsGenericPromptDialog;
import com.customdialogs.Utils;
import com.google.android.gms.ads.AdView;

import java.lang.reflect.Method;
import java.util.Random;

public class TicTacToeActivity extends ManagedDialogsActivity
{

	protected static final int requestSettingsCode = 0;
	protected static final int requestStatCode = 1;
	/**
	 * Difficulty from 0 (Easy) to 3 (Expert), loaded from the "level" preference; pcMove runs
	 * every strategy whose threshold is at or below it, and single-player score keys are built as
	 * level + "a", "b" or "c". Being static, it is shared by every instance of the activity.
	 */
	public static int level = 1;
	AdmobLoader admobLoader;
	/**
	 * Node in a backward chain of moves: index is a cell 0..8, value is what makeaMove records for
	 * that cell, and prev points to the earlier step, null at the start of the chain.
	 */
	class STEP
	{
		int index;
		int value;
		STEP prev;
	}
	
	TextView a1 = null;
	TextView a2 = null;
	TextView a3 = null;
	TextView a4 = null;
	TextView b1 = null;
	TextView b2 = null;
	TextView b3= null;
	TextView b4 = null;
	TextView c1 = null;
	TextView c2 = null;
	TextView c3 = null;
	TextView c4 = null;
	TextView as= null;
	TextView bs = null;
	TextView cs = null;
	TextView ma1= null;
	TextView mb1= null;
	TextView mc1= null;
	
	View table_multy = null;
	View table_single = null;
	
	private DialogRegistry dr = new DialogRegistry();

	private SettingsGenericPromptDialog sgpd = new SettingsGenericPromptDialog(this, 1, null, R.layout.settings);
	private SettingsGenericPromptDialog statsgpd = new SettingsGenericPromptDialog(this, 2, null, R.layout.stat);
	private SettingsGenericPromptDialog aboutgpd = new SettingsGenericPromptDialog(this, 3, null, R.layout.help);
		
	public boolean me_x = true;
	
	/**
	 * Board cells in row-major order (index = row * 3 + column): 0 is empty, 1 is X, -1 is O. Only
	 * indices 0 to 8 are read or written.
	 */
	int[] states = new int[12];
	int width;
	int height;
	/**
	 * View ids of the nine cells in the same row-major order as states, so imgs[i] displays
	 * states[i].
	 */
	int [] imgs = new int[]{
			R.id.img_11, R.id.img_12, R.id.img_13,
			R.id.img_21, R.id.img_22, R.id.img_23,
			R.id.img_31, R.id.img_32, R.id.img_33
	};
	
	/**
	 * Count of marks placed in the current game; even counts are turns of the side that opened,
	 * whose value is the stored "lastwin", and 9 means the board is full.
	 */
	int moved =0;
	/**
	 * The eight winning lines as 1-based cell numbers, so every lookup subtracts 1; their order
	 * matches the overlay images picked in isWiner.
	 */
	int[][] wins = {{1, 2, 3}, {4, 5, 6 }, {7, 8, 9 }, { 1, 4, 7}, {2, 5, 8}, {3, 6, 9}, {1, 5, 9}, {3,5,7}};
	/**
	 * Set when a line is completed or the board fills; while it is true, a cell tap or the delayed
	 * ResetLater starts a new game.
	 */
	Boolean isEnd = false;
	/**
	 * Win and draw toasts appear only while this is true.
	 */
	Boolean WhoWin = true;
	int counter = 0;
	Random rnd = new Random();
	SharedPreferences preferences;
	
	/**
	 * When activity becomes active/ resumed on screen check current difficulty of the game, which can be changed in settings
	 */
	@Override
	protected void onResume()
	{
		super.onResume();
		// Re-reads the difficulty so a stored value changed while the activity was paused takes
		// effect when it returns.
		level = preferences.getInt("level", level);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.main_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		boolean result = true;
		// Items other than New and Exit go to the default handler, whose result is returned.
		switch (item.getItemId())
		{
			case R.id.itemNEW:
				ResetGame();
				break;
			case R.id.itemEXIT:
				finish();
				break;
			default:
				result = super.onOptionsItemSelected(item);
				break;
		}
		
		return result;
	}
	
	@Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.main);
        
        View btn_help1 = findViewById(R.id.about1);
        btn_help1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				aboutgpd.create();
				aboutgpd.show();
			}
		});
        
        View btn_help2 = findViewById(R.id.about2);
        btn_help2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				aboutgpd.create();
				aboutgpd.show();
			}
		});
        
      
        // Everything that outlives a round lives in this private preference file: mode ("one"),
        // human side ("x"), level, "lastwin" and all tallies.
        preferences =  getSharedPreferences("MAIN", MODE_PRIVATE);
        level = preferences.getInt("level", level);
      //get display information to fit resolution for different devices	
		Display display = getWindowManager().getDefaultDisplay();
		width = display.getWidth();
		height = display.getHeight();
		
		// Board side in pixels: the smaller of the screen width and 3/5 of its height, minus a 30
		// px margin; e.g. 720 x 1280 gives min(720, 768) - 30 = 690, and each cell below gets 690
		// / 3 = 230.
		int size = Math.min(width, height*3/5) - 30;
		LinearLayout main = (LinearLayout)findViewById(R.id.layout_game);
		ViewGroup.LayoutParams param;
		
		// The board container and the win-line overlay img_xxx both become size x size, so the
		// overlay matches the grid's bounds.
		param = main.getLayoutParams();
		param.width = size;
		param.height = size;
		ImageView img_xxx = (ImageView)findViewById(R.id.img_xxx);
		param = img_xxx.getLayoutParams();
		param.height = size;
		param.width = size;
		
		for(int i=0;i<9; i++)
		{
			// The index is copied into a final local so each anonymous listener keeps its own
			// cell.
			final int slot = i;
			final ImageView img = (ImageView)findViewById(imgs[i]);
			param = img.getLayoutParams();
			param.height = size/3;
			param.width = size/3;
			
			img.setImageResource(R.drawable.empty);
			img.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// A tap after the game is over starts a new game at once instead of placing a
					// mark, without waiting for ResetLater.
					if (moved == 9 || isEnd)
					{
						ResetGame();
						return; 
					}
					
					// Occupied cells ignore taps, so a mark is never overwritten.
					if (states[slot] != 0)
					{
						return;
					}
					
					Boolean one = preferences.getBoolean("one", true);

					// An even move count is the turn of the side that opened this game, whose
					// value is lastwin; e.g. with lastwin -1, O places -1 on moves 0, 2 and 4 and
					// X places 1 on the odd moves.
					if (moved % 2 == 0)
					{
						if (preferences.getInt("lastwin", 1) == 1)
							img.setImageResource(R.drawable.x);
						else
							img.setImageResource(R.drawable.o);
						
						states[slot] = preferences.getInt("lastwin", 1);
						
						moved++;
						
						// Checks the value just placed; isWiner itself updates the tallies,
						// lastwin and isEnd, so only the toast is left to do here.
						if (preferences.getInt("lastwin", 1) == 1 ? isWiner(1) : isWiner(-1))
						{
							if (TicTacToeActivity.this.WhoWin)
								Toast.makeText(TicTacToeActivity.this, (states[slot] == 1 ? "X" : "O") + " is winer", Toast.LENGTH_LONG).show();
						}
						else if (one)
						{
							try {
								pcMove();
							} catch (Exception e) {
								e.printStackTrace();
							}
						} else {
							// Two-player mode: the turn button's right-hand icon switches to show
							// whose move is next.
							Button current_turn = (Button) findViewById(R.id.current_turn);
							if (preferences.getInt("lastwin", 1) == 1)
								current_turn.setCompoundDrawables(null, null, getToken(R.drawable.blacksettings), null);
							else
								current_turn.setCompoundDrawables(null, null, getToken(R.drawable.redsettings), null);
						}
					}
					else
					{
						if (preferences.getInt("lastwin", 1) == -1)
							img.setImageResource(R.drawable.x);
						else
							img.setImageResource(R.drawable.o);
						
						// Odd moves belong to the side that did not open, so the stored lastwin is
						// negated.
						states[slot] = preferences.getInt("lastwin", 1) * (-1);
						
						moved++;
						if (preferences.getInt("lastwin", 1) == -1 ? isWiner(1) : isWiner(-1))
						{
							if (TicTacToeActivity.this.WhoWin)
								Toast.makeText(TicTacToeActivity.this, (states[slot] == 1 ? "X" : "O") + " is winer", Toast.LENGTH_LONG).show();
						} else if (one)
						{
							try {
								pcMove();
							} catch (Exception e) {
								e.printStackTrace();
							}
						} else {

							Button current_turn = (Button) findViewById(R.id.current_turn);
							if (preferences.getInt("lastwin", 1) == 1)
								current_turn.setCompoundDrawables(null, null, getToken(R.drawable.redsettings), null);
							else
								current_turn.setCompoundDrawables(null, null, getToken(R.drawable.blacksettings), null);
						}
					}
					
					// Reached after both the human move and any computer reply, so moved can
					// already include the computer's mark here.
					if (moved == 9 || isEnd) 
					{
						// A full board without a completed line is a draw; single-player draws
						// also count per level under level + "c", the key the stats table reads.
						if (moved == 9 && !isEnd)
						{
							if (!one)
							{
								
								int d2 = preferences.getInt("d2", 0);
								d2++;
								
								SharedPreferences.Editor editor = preferences.edit();
								editor.putInt("d2", d2);
								editor.commit();
								
								if (TicTacToeActivity.this.WhoWin)
									Toast.makeText(TicTacToeActivity.this, "draw", Toast.LENGTH_SHORT).show();
							} else
							{
								int d1 = preferences.getInt("d1", 0);
								d1++;
								
								SharedPreferences.Editor editor = preferences.edit();
								editor.putInt("d1", d1);
								editor.putInt(level +"c", preferences.getInt(level + "c", 0) + 1);
								
								editor.commit();
								
								if (TicTacToeActivity.this.WhoWin)
									Toast.makeText(TicTacToeActivity.this, "draw", Toast.LENGTH_SHORT).show();
							}
						}
						
						// On a win at move 9, ResetLater is scheduled twice; the second delayed
						// run sees isEnd already cleared by the first reset and skips.
						if (moved == 9)
						{
							isEnd = true;
							ResetLater();
						}
						
						return;
					}
				}
			});
		}
		
		// The second settings icon and the difficulty button both forward to the first icon's
		// click, so all three open the same settings dialog.
		Button comp_turn = (Button)findViewById(R.id.comp_turn);
		final ImageView img_settings_1 = (ImageView)findViewById(R.id.settings1);
		ImageView img_setting_2 = (ImageView)findViewById(R.id.settings2);
		img_setting_2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				img_settings_1.performClick();
			}
		});
		
		img_settings_1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				sgpd.create();
				sgpd.show();
			}});
		
		comp_turn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				img_settings_1.performClick();
			}
		});
		
		ImageView btn_stat = (ImageView)findViewById(R.id.stats1);
		btn_stat.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				statsgpd.create();
				statsgpd.show();
			}
		});
		
		btn_stat = (ImageView)findViewById(R.id.stats2);
		btn_stat.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				statsgpd.create();
				statsgpd.show();
			}
		});		
		
		// ResetGame needs preferences and the cell views set up above, and may let the computer
		// make the opening move.
		ResetGame();
		
		// Loads a banner into the ad view and preloads an interstitial using the key from the
		// string resources.
		admobLoader = new AdmobLoader((AdView)findViewById(R.id.ad), this);
		admobLoader.setInterstetialKey(getResources().getString(R.string.key_interstetial));
		admobLoader.loadBanner();
		admobLoader.loadOnlyInterestetial();
    }
    
    /**
     * Refreshes the three score labels from x1/o1/d1 in single-player mode or x2/o2/d2 in
     * two-player mode; called after the stats dialog resets counters.
     */
    void refreshscore()
    {
		Boolean one  = preferences.getBoolean("one",  true);
    	TextView txt_x = (TextView)findViewById(R.id.txt_x);
    	TextView txt_o = (TextView)findViewById(R.id.txt_o);
    	TextView txt_draw = (TextView)findViewById(R.id.txt_draw);

		if (!one)
		{
			txt_x.setText(""+preferences.getInt("x2", 0));
			txt_o.setText(""+preferences.getInt("o2", 0));
			txt_draw.setText(""+preferences.getInt("d2", 0));
		} else {
			txt_x.setText(""+preferences.getInt("x1", 0));
			txt_o.setText(""+preferences.getInt("o1", 0));
			txt_draw.setText(""+preferences.getInt("d1", 0));
		}
    }
    /**
     * Clears the board and overlay, then works out who opens: the side with value lastwin moves
     * first, and in single-player mode the computer plays at once if that side is not the human's.
     */
    void ResetGame()
    {
    	moved = 0;
    	isEnd = false;
    	//set img back to unknown and back states to 0
    	ImageView img = (ImageView)findViewById(R.id.img_xxx);
    	img.setImageResource(R.drawable.empty);
    	for(int i=0; i<9; i++)
    	{
    		states[i] = 0;
    		img = (ImageView)findViewById(imgs[i]);
    		img.setImageResource(R.drawable.empty);
    	}

		// x is true when the human plays X (value 1); e.g. x true with lastwin -1 means O opens, O
		// is the computer, and pcMove runs here.
		Boolean x  = preferences.getBoolean("x",  true);
		Boolean one  = preferences.getBoolean("one",  true);

    	//if we are playing alone and the PC has the first move
    	if (one && (x && preferences.getInt("lastwin", 1) == -1 || !x && preferences.getInt("lastwin", 1) == 1))
    	{
    		try {
				pcMove();
			} catch (Exception e) {
				e.printStackTrace();
			}
    	}
    	
    	// Only one of the single-player and two-player panels is visible; the single-player button
    	// gets the level name and an icon chosen by the x preference.
    	View view_one = findViewById(R.id.single_layout);
    	View view_two = findViewById(R.id.multy_layout);
    	if (one)
		{
    		view_one.setVisibility(View.VISIBLE);
    		view_two.setVisibility(View.GONE);
    		Button comp_turn = (Button) findViewById(R.id.comp_turn);
			switch (level)
			{
                case 0: comp_turn.setText("Easy"); break;
                case 1: comp_turn.setText("Medium"); break;
                case 2: comp_turn.setText("Hard"); break;
                case 3: comp_turn.setText("Expert"); break;
                default:
                    break;
            }
			comp_turn.setCompoundDrawables(getToken(x ? R.drawable.redsettings : R.drawable.osettings), null, null, null);
		} else {
    		view_two.setVisibility(View.VISIBLE);
			view_one.setVisibility(View.GONE);
			Button current_turn = (Button) findViewById(R.id.current_turn);
			if (preferences.getInt("lastwin", 1) == 1)
				current_turn.setCompoundDrawables(null, null, getToken(R.drawable.redsettings), null);
			else
				current_turn.setCompoundDrawables(null, null, getToken(R.drawable.blacksettings), null);

		}

    	
    	TextView txt_x = (TextView)findViewById(R.id.txt_x);
    	TextView txt_o = (TextView)findViewById(R.id.txt_o);
    	TextView txt_draw = (TextView)findViewById(R.id.txt_draw);

		if (!one)
		{
			txt_x.setText(""+preferences.getInt("x2", 0));
			txt_o.setText(""+preferences.getInt("o2", 0));
			txt_draw.setText(""+preferences.getInt("d2", 0));
		} else {
			// Single-player scores come from the per-level keys, so switching level shows that
			// level's tally.
			txt_x.setText(""+preferences.getInt(level + "a", 0));
			txt_o.setText(""+preferences.getInt(level + "b", 0));
			txt_draw.setText(""+preferences.getInt(level + "c", 0));
		}
    }
    
    /**
     * Picks a cell for the side to move and plays it. The strategies run in order and the first
     * index other than -1 is kept: Easy completes its own line, Normal blocks two opponent marks
     * in a row, Hard makes or prevents a fork, and Expert plays opening moves. Any level falls
     * back to a random empty cell. The image and stored value follow the same parity rule as human
     * taps.
     */
    int pcMove() throws Exception
    {
    	// With nine marks there is no empty cell and pcMoveRandom's loop would never end, so the
    	// call is refused.
    	if (moved >= 9)
    		throw new Exception("Moved more than 9 steps");

    	int m = -1;
    	if (level >= 0) m = pcMoveEasy();
    	if (m == -1 && level >= 1) m = pcMoveNormal();

    	if (m == -1 && level >= 2) m = pcMoveHard();
    	if (m == -1 && level >= 3) m = pcMoveExpert();

    	
    	if (m == -1) m = pcMoveRandom();
    	
    	ImageView img = (ImageView)findViewById(imgs[m]);
    	
		if (preferences.getInt("lastwin", 1) == 1)
    		img.setImageResource( (moved % 2 != 0) ? R.drawable.o : R.drawable.x );
    	else
    		img.setImageResource( (moved % 2 != 0) ? R.drawable.x : R.drawable.o );
		
		// e.g. lastwin 1 and moved 3 gives 1 * -1 = -1, an O, matching the o image chosen above.
		states[m] = preferences.getInt("lastwin", 1) * ((moved % 2) == 0 ? 1 : -1);
    	
		moved ++;
		
		// Checks only the mover's value; on a win, isWiner scores it and schedules the reset.
		if (isWiner(states[m]))
		{
			if (TicTacToeActivity.this.WhoWin)
				Toast.makeText(TicTacToeActivity.this, "AI is winer: "+ (states[m] == 1 ? "X" : "O"), Toast.LENGTH_LONG).show();
		}
    	return m;
    }
    
    /**
     * Retries random indices until it finds an empty one; at least one empty cell must exist,
     * which pcMove ensures by refusing when moved is 9.
     */
    int pcMoveRandom()
    {
    	int x = rnd.nextInt(9);
    	while (states[x] != 0)
    		x = rnd.nextInt(9);
    	
    	return x;
    }
    
    /**
     * Returns the empty cell of the first line holding two of the mover's marks, or -1. Cells are
     * -1, 0 or 1, so a line sums to 2 * v only with two own marks and one empty cell, and sum / v
     * == 2 tests that for either sign. E.g. v = -1 with cells -1, -1, 0 gives -2 / -1 = 2, while
     * three own marks give 3.
     */
    int pcMoveEasy()
    {
    	// v is the mover's value: lastwin on even moves, its negation on odd ones.
    	int v = preferences.getInt("lastwin", 1) * ((moved % 2) == 0 ? 1 : -1);
    	
    	for(int i=0;i<wins.length; i++)
    	{
    		int sum = 0;
    		for(int j=0;j<3; j++)
    			sum += states[wins[i][j] - 1];
    		if (sum / v == 2)
    		{
    			for(int j=0;j<3; j++)
        			if(states[wins[i][j] - 1] == 0) 
        				return wins[i][j] - 1;
    		}
    	}
    	
    	return -1;
    }
    
    /**
     * Same scan as pcMoveEasy, but sum / v == -2 finds a line with two opponent marks and one
     * empty cell, and that cell is returned to block it.
     */
    int pcMoveNormal()
    {
    	int v = preferences.getInt("lastwin", 1) * ((moved % 2) == 0 ? 1 : -1);
    	
    	for(int i=0;i<wins.length; i++)
    	{
    		int sum = 0;
    		for(int j=0;j<3; j++)
    			sum += states[wins[i][j] - 1];
    		if (sum / v == -2)
    		{
    			for(int j=0;j<3; j++)
        			if(states[wins[i][j] - 1] == 0) 
        				return wins[i][j] - 1;
    		}
    	}
    	
    	return -1;
    }
    
    /**
     * The first pass plays any empty cell that would give the mover two or more lines with two own
     * marks and an empty cell, which is a fork. The second pass looks at each cell where the
     * opponent could fork, tries taking it with the mover's mark, and keeps it only if no other
     * empty cell would still give the opponent a fork. If neither pass finds a cell, it returns
     * -1.
     */
    int pcMoveHard()
    {
    	int v = preferences.getInt("lastwin", 1) * ((moved % 2) == 0 ? 1 : -1);
    	
    	int[] temp;
    	int res = -1;
    	for (int i=0;i<9; i++)
    	{
    		if (states[i] == 0)
    		{
    			// Each try works on a fresh copy of the board, so states is not changed during the
    			// search.
    			temp = new int[]{ states[0], states[1],states[2],states[3],states[4],states[5],states[6],states[7],states[8]};
    			temp[i] = v;
    			int sum2 = checkTwoinRow(temp, v);
    			if (sum2 > 1) 
    				return i;
    		}
    	}
    	
    	for (int i=0;i<9; i++)
    	{
    		if (states[i] == 0)
    		{
    			temp = new int[]{ states[0], states[1],states[2],states[3],states[4],states[5],states[6],states[7],states[8]};
    			temp[i] = -v;
    			int sum2 = checkTwoinRow(temp, -v);
    			if (sum2 > 1)
    			{
    				// Reuses temp with the mover's mark in cell i to test what the opponent could
    				// still do after this move.
    				temp[i] = v;
    				Boolean flag = false;
    				for(int k=0; k<9; k++)
    				{
    					if (temp[k] == 0)
    					{
    		    			int[] temp2 = new int[]{ temp[0], temp[1],temp[2],temp[3],temp[4],temp[5],temp[6],temp[7],temp[8]};
    						temp2[k] = -v;
    		    			int sum3 = checkTwoinRow(temp2, -v);
    		    			if (sum3 > 1)
    		    			{
    		    				flag = true;
   		    					break;
    		    			}
    					}
    				}
    				// The opponent keeps another fork square, so taking this one does not stop the
    				// fork and the next candidate is tried.
    				if (flag) continue;
    				return i;
    			}
    		}
    	}
    	
    	return res;
    }
    
    /**
     * Opening moves for the first turns only; any other move count, or move 3 with an empty
     * center, returns -1 so pcMove falls back to a random cell. rs holds 1-based corners, so
     * subtracting 1 gives indices 0, 2, 6 and 8.
     */
    int pcMoveExpert()
    {
    	int v = (moved % 2) == 0 ? 1 : -1;
    	
    	int n=-1;
    	int[] rs = {1,3,7,9};
    	
    	if (moved == 0)
    	{
    		//take a random corner
    		n = rs[ rnd.nextInt(4)] -1;
    	} else if (moved == 1)
    	{
    		//take the center if free, otherwise a random free corner
    		if (states[4] == 0)
    			n = 4;
    		else
    		{
    			// At move 1 only one cell is taken, so at least three corners are free and the
    			// loop ends.
    			n = rs[ rnd.nextInt(4)] -1;
        		while (states[n] != 0)
        			n = rs[ rnd.nextInt(4)] -1;
    		}
    	} else if (moved == 3)
  		{
    		//if center taken take a random free edge
    		if (states[4] != 0)
    		{
        		// rnd.nextInt(4) * 2 + 1 yields the edge indices 1, 3, 5 and 7; with three marks
        		// down and one of them in the center, at most two edges are taken, so a free edge
        		// exists.
        		n = rnd.nextInt(4)*2+1;
        		while (states[n] != 0)
        			n = rnd.nextInt(4)*2+1;
        		return n;
    		}
  		}
    	return n;
    }
    
    /**
     * Counts lines holding two v marks and one empty cell, using the same sum / v == 2 test as
     * pcMoveEasy; a count above 1 means a fork.
     */
    int checkTwoinRow(int[] mass, int v)
    {
    	int res = 0;

    	for(int i=0;i<wins.length; i++)
    	{
    		int sum = 0;
    		for(int j=0;j<3; j++)
    			sum += mass[wins[i][j] - 1];
    		if (sum / v == 2)
    			res++;
    	}
    	
    	return res;
    }
    //called everytime to check current state of game after user/pc tapped on table
    Boolean isWiner(int v)
    {
		Boolean one  = preferences.getBoolean("one",  true);
		Boolean x  = preferences.getBoolean("x",  true);

    	// Overlay drawables in the same order as wins, so xxx[i] draws line i.
    	int[] xxx = new int[]{R.drawable.img123, R.drawable.img456, R.drawable.img789, 
    			R.drawable.img147, R.drawable.img258, R.drawable.img369, R.drawable.img159, R.drawable.img357};
    	
    	ImageView img = (ImageView)findViewById(R.id.img_xxx);
    	
    	for(int i=0;i<wins.length; i++)
    	{
    		Boolean check = true;
    		for(int j=0;j<3; j++)
    		{
    			if (states[wins[i][j] - 1] != v)
    			{
    				check = false;
    				break;
    			}
    		}

    		if (check)
    		{
    			img.setImageResource(xxx[i]);

    			if (!one)
    			{
    				if (v == 1)
    				{
    					isEnd = true;
    					int x2 = preferences.getInt("x2", 0);
    					x2++;

    					SharedPreferences.Editor editor = preferences.edit();
    					editor.putInt("x2", x2);
    					editor.commit();
    				}
    				if (v == -1)
    				{
    					isEnd = true;
    					int o2 = preferences.getInt("o2", 0);
    					o2++;

    					SharedPreferences.Editor editor = preferences.edit();
    					editor.putInt("o2", o2);
    					editor.commit();
    				}
    			} else {

    				if (v == 1)
    				{
    					isEnd = true;
    					SharedPreferences.Editor editor = preferences.edit();
    					editor.putInt(level + "a", preferences.getInt(level + "a", 0) + 1);
    					editor.commit();
    				}
    				if (v == -1)
    				{
    					isEnd = true;
    					SharedPreferences.Editor editor = preferences.edit();
    					editor.putInt(level + "b", preferences.getInt(level + "b", 0) + 1);
    					editor.commit();
    				}
    			}

    			SharedPreferences.Editor editor = preferences.edit();
    			editor.putInt("lastwin", v);
    			editor.commit();

    			ResetLater();
    			return true;
    		}
    	}
    	
    	return false;
    }

	/**
	 * Schedules ResetGame 2000 ms later on the looper of the calling UI thread. The isEnd check
	 * skips the reset when the player has already started a new game by tapping, since ResetGame
	 * clears isEnd.
	 */
	private void ResetLater()
	{
		   Handler han = new Handler();
		   
		   han.postDelayed(new Runnable() {
			
			@Override
			public void run() {				
				if (TicTacToeActivity.this.isEnd)
				{
					ResetGame();
				}
			}
		}, 2000);
	}

	
    //collects the cells and values along a chain of steps
    int makeaMove(STEP step)
    {
    	int[] cmoved = new int[9];
		// Boolean array elements start as null, so each is set to false explicitly. selected is
		// indexed by value and cmoved by index, so values must lie in 0..9 and indices in 0..8, or
		// an ArrayIndexOutOfBoundsException follows.
		Boolean[] selected =  new Boolean[10];
		selected[0] = false;
		selected[1] = false;
		selected[2] = false;
		selected[3] = false;
		selected[4] = false;
		selected[5] = false;
		selected[6] = false;
		selected[7] = false;
		selected[8] = false;
		selected[9] = false;
		
		STEP x = step;
		cmoved[x.index] = x.value; 
		selected[x.value] = true;
		
    	while (x.prev != null)
    	{
    		x = x.prev;
    		cmoved[x.index] = x.value;
    		selected[x.value] = true;
    	}
    	
    	return 0;
    }
    
    /**
     * Reports whether the screen layout is at least extra large; older API levels and any failure
     * to find or call the method yield false.
     */
    private boolean isTabletDevice() {
    	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // test screen size, use reflection because isLayoutSizeAtLeast is only available since 11 
            Configuration con = getResources().getConfiguration();
            try {
                Method mIsLayoutSizeAtLeast = con.getClass().getMethod("isLayoutSizeAtLeast", int.class);
                Boolean r =	 (Boolean) mIsLayoutSizeAtLeast.invoke(con, Configuration.SCREENLAYOUT_SIZE_XLARGE);
                return r;
            } catch (Exception x) {
                x.printStackTrace();
                return false;
            }
    	}
    	
    	return false;
    } 
    
    
    /**
     * Get the drawable for a token image, sized for the current device
     * 
     * @param resource is the resources id for the token image
     * @return the drawable with its bounds set
     */
    Drawable getToken(int resource)
    {
    	Drawable marker=this.getResources().getDrawable(resource);
		//default size in dp
		int size=20;
		
		if (isTabletDevice())
		{
			size=50;
		}
		
		// applyDimension converts dp to pixels using the display density, and the cast drops any
		// fraction; e.g. 20 dp at density 2.0 gives 40 px.
		int markerWidth =
		(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
		                                 size,
		                                 getResources().getDisplayMetrics());
		int markerHeight=
		(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
		                                 size,
		                                 getResources().getDisplayMetrics());
		
		// setCompoundDrawables draws with the drawable's existing bounds, and a drawable whose
		// bounds were never set draws at zero size.
		marker.setBounds(0,0, markerWidth, markerHeight);
		
		return marker;
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
    	super.onActivityResult(requestCode, resultCode, data);
    	// Any activity returning RESULT_OK, whatever the request code, starts a fresh game so
    	// changed preferences take effect.
    	if (resultCode == RESULT_OK)
    	{
    		ResetGame();
    	}
    }
    
    @Override
    public void onBackPressed() 
    {
       // super.onBackPressed is not called, so Back does not finish the activity here. While the
       // stored show_rate_counter is below 1 the rate prompt appears first and its click callback
       // opens the exit dialog; otherwise the exit dialog appears directly.
       counter++;
       
       if (preferences.getInt("show_rate_counter", 0) >= 1)
       {
          admobLoader.showExitDialogWInterestetial(this);
       } else {
    	   Utils.ShowRatePopUp(preferences, this, new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				admobLoader.showExitDialogWInterestetial(TicTacToeActivity.this);
			}
          });
       }
    }
    
    @Override
    protected void onStart()
    {
    	super.onStart();
    }
   
    @Override
    protected void onPause()
    {
    	super.onPause();
    }
    
	// integrations of the dialog 
	
	@Override
	public void registerDialog(IDialogProtocol idp)
	{
		// Dialogs registered here are the ones dr.create and dr.prepare look up by id.
		dr.registerDialog(idp);
	}


	@Override
	protected Dialog onCreateDialog(int id, Bundle arg1)
	{
		// dr builds the dialog for the id first, so the prompt views exist before the create*Views
		// methods look up their children. Ids 1, 2 and 3 match the ids given to sgpd, statsgpd and
		// aboutgpd.
		Dialog d = dr.create(id);
		
		if( id == 1 ) // general settings
        {
			createViews();
        } else if( id == 2 ) // stats
        {
        	createStatViews();
        } else if( id == 3) // help
        {
        	createAboutViews();
        }
        
		return d; 
	}
	
	@Override
	protected void onPrepareDialog(int id, Dialog dialog)
	{
		 // Android calls this before each showing of a managed dialog, after onCreateDialog on the
		 // first one. So the stats table is filled from current preferences on every opening,
		 // using the fields that createStatViews bound.
		 dr.prepare(dialog, id);
	        
		 if (id == 2) // update stats
		 {
			 updateStatsTable();
		 }
	}

	@Override
	public void dialogFinished(ManagedActivityDialog dialog, int buttonId) {}

	
	@Override
	public void registerDialogs()
	{
		registerDialog(sgpd);
		registerDialog(statsgpd);
		registerDialog(aboutgpd);
	}

	public void doDialogClick(View view)
	{
		view.getId();
	}
	
	/**
	 * Fills the settings dialog from preferences and wires its controls. Each checkbox pair acts
	 * like a radio group: clicking one checks it and unchecks its partner, so one of one/two and
	 * one of x/o stays checked.
	 */
	public void createViews() {
		View promptView = sgpd.getPromptView();
   
		preferences =  getSharedPreferences("MAIN", MODE_PRIVATE);
		final CheckBox chk_one = (CheckBox)promptView.findViewById(R.id.chk_one);
		final CheckBox chk_two = (CheckBox)promptView.findViewById(R.id.chk_two);
		final CheckBox chk_x = (CheckBox)promptView.findViewById(R.id.chk_x);
		final CheckBox chk_o = (CheckBox)promptView.findViewById(R.id.chk_o);
		
		Boolean oneplayer  = preferences.getBoolean("one",  true);
		Boolean xfirst  = preferences.getBoolean("x",  true);
		level       = preferences.getInt("level",  level);
		chk_one.setChecked(oneplayer);
		chk_two.setChecked(!oneplayer);
		chk_x.setChecked(xfirst);
		chk_o.setChecked(!xfirst);
		
		chk_one.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				chk_one.setChecked(true);
				chk_two.setChecked(false);
			}
		});
		
		chk_two.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				chk_two.setChecked(true);
				chk_one.setChecked(false);
			}
		});
		
		chk_o.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				chk_o.setChecked(true);
				chk_x.setChecked(false);
			}
		});
		
		chk_x.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				chk_x.setChecked(true);
				chk_o.setChecked(false);
			}
		});
		
		final RadioButton r1 = (RadioButton)promptView.findViewById(R.id.r_easy);
		final RadioButton r2 = (RadioButton)promptView.findViewById(R.id.r_medium);
		final RadioButton r3 = (RadioButton)promptView.findViewById(R.id.r_hard);
		final RadioButton r4 = (RadioButton)promptView.findViewById(R.id.r_expert);
		r1.setChecked( level == 0);
		r2.setChecked( level == 1);
		r3.setChecked( level == 2);
		r4.setChecked( level == 3);
		
		ImageView btn = (ImageView)promptView.findViewById(R.id.btn_set);
		btn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Editor editor = preferences.edit();
				editor.putBoolean("one", chk_one.isChecked());
				
				boolean hasChanged = false;
				// hasChanged is true only when the stored side differs from the checked one.
				if (preferences.getBoolean("x",  true) && !chk_x.isChecked())
				{
					hasChanged = true;
				} else if (!preferences.getBoolean("x",  true) && chk_x.isChecked())
				{
					hasChanged = true;
				}
				if (hasChanged)
				{
					// Swaps the X and O tallies. Writes in the editor take effect only on commit,
					// so every getInt here still reads the old values and no temporary is needed;
					// e.g. x2 = 5, o2 = 3 becomes x2 = 3, o2 = 5.
					editor.putInt("x2", preferences.getInt("o2", 0));
					editor.putInt("o2", preferences.getInt("x2", 0));
					editor.putInt("x1", preferences.getInt("o1", 0));
					editor.putInt("o1", preferences.getInt("x1", 0));

					editor.putInt("0a", preferences.getInt("0b", 0));
					editor.putInt("1a", preferences.getInt("1b", 0));
					editor.putInt("2a", preferences.getInt("2b", 0));
					editor.putInt("3a", preferences.getInt("3b", 0));

					editor.putInt("0b", preferences.getInt("0a", 0));
					editor.putInt("1b", preferences.getInt("1a", 0));
					editor.putInt("2b", preferences.getInt("2a", 0));
					editor.putInt("3b", preferences.getInt("3a", 0));
				}
				
				editor.putBoolean("x", chk_x.isChecked());
				
				// If no level button is checked, the stored level is left as it was.
				if (r1.isChecked())
					editor.putInt("level", 0);
				if (r2.isChecked())
					editor.putInt("level", 1);
				if (r3.isChecked())
					editor.putInt("level", 2);
				if (r4.isChecked())
					editor.putInt("level", 3);
				
				editor.commit();
				
				// The static level is refreshed from the value just committed before ResetGame,
				// which labels the difficulty button with it.
				TicTacToeActivity.level = preferences.getInt("level", TicTacToeActivity.level);
				ResetGame();
				
				// dismissDialog keeps the dialog managed, so onPrepareDialog runs again when it is
				// next shown.
				dismissDialog(sgpd.getDialogId());
			}
		});
		
		btn = (ImageView)promptView.findViewById(R.id.btn_close);
		btn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dismissDialog(sgpd.getDialogId());
			}
		});
	}
	
	private void createStatViews() {
		View promptView = statsgpd.getPromptView();
        // a1..a4 show the Easy to Expert counts of X wins (keys 0a..3a), b1..b4 the O wins and
        // c1..c4 the draws; as, bs and cs show their totals, and ma1, mb1 and mc1 the two-player
        // tallies.
        a1 = (TextView)promptView.findViewById(R.id.a1);
    	a2 = (TextView)promptView.findViewById(R.id.a2);
    	a3 = (TextView)promptView.findViewById(R.id.a3);
    	a4 = (TextView)promptView.findViewById(R.id.a4);
    	b1 = (TextView)promptView.findViewById(R.id.b1);
    	b2 = (TextView)promptView.findViewById(R.id.b2);
    	b3 = (TextView)promptView.findViewById(R.id.b3);
    	b4 = (TextView)promptView.findViewById(R.id.b4);
    	c1 = (TextView)promptView.findViewById(R.id.c1);
    	c2 = (TextView)promptView.findViewById(R.id.c2);
    	c3 = (TextView)promptView.findViewById(R.id.c3);
    	c4 = (TextView)promptView.findViewById(R.id.c4);
    	as = (TextView)promptView.findViewById(R.id.as);
    	bs = (TextView)promptView.findViewById(R.id.bs);
    	cs = (TextView)promptView.findViewById(R.id.cs);
    	ma1 = (TextView)promptView.findViewById(R.id.ma1);
    	mb1 = (TextView)promptView.findViewById(R.id.mb1);
    	mc1 = (TextView)promptView.findViewById(R.id.mc1);
        table_multy = promptView.findViewById(R.id.table_multy);
    	table_single = promptView.findViewById(R.id.table_single);
    	ImageView btn_close = (ImageView)promptView.findViewById(R.id.btn_close);
    	ImageView btn_reset = (ImageView)promptView.findViewById(R.id.btn_reset);
    	
    	btn_close.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dismissDialog(statsgpd.getDialogId());
			}
		});
    	
    	btn_reset.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Reset clears only the tallies of the current mode, then refreshes the main score
				// labels and closes the dialog.
				boolean one  = preferences.getBoolean("one",  true);
				SharedPreferences.Editor editor = preferences.edit();

				if (one)
				{
					for(int i=0; i<4; i++)
					{
						editor.putInt(i + "a", 0);
						editor.putInt(i + "b", 0);
						editor.putInt(i + "c", 0);
					}
					editor.putInt("x1", 0);
					editor.putInt("o1", 0);
					editor.putInt("d1", 0);
					editor.commit();
				} else {
					editor.putInt("x2", 0);
					editor.putInt("o2", 0);
					editor.putInt("d2", 0);
					editor.commit();
				}
				
				refreshscore();
				
				dismissDialog(statsgpd.getDialogId());
			}
		});
	}
	
	private void createAboutViews()
	{
		View promptView = aboutgpd.getPromptView();
    	ImageView btn_close = (ImageView)promptView.findViewById(R.id.btn_close);

    	btn_close.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dismissDialog(aboutgpd.getDialogId());
			}
		});
	}
	private void updateStatsTable()
	{
		// Shows the table for the current mode and fills every cell from preferences;
		// createStatViews must have bound the fields first.
		boolean one  = preferences.getBoolean("one",  true);
		
		if (one)
		{
			table_single.setVisibility(View.VISIBLE);
			table_multy.setVisibility(View.GONE);
		} else {
			table_single.setVisibility(View.GONE);
			table_multy.setVisibility(View.VISIBLE);
		}
		
		String t0a = "" + preferences.getInt("0a", 0);
		String t1a = "" + preferences.getInt("1a", 0);
		String t2a = "" + preferences.getInt("2a", 0);
		String t3a = "" + preferences.getInt("3a", 0);

		String t0b = "" + preferences.getInt("0b", 0);
		String t1b = "" + preferences.getInt("1b", 0);
		String t2b = "" + preferences.getInt("2b", 0);
		String t3b = "" + preferences.getInt("3b", 0);

		String t0c = "" + preferences.getInt("0c", 0);
		String t1c = "" + preferences.getInt("1c", 0);
		String t2c = "" + preferences.getInt("2c", 0);
		String t3c = "" + preferences.getInt("3c", 0);

		ma1.setText("" + preferences.getInt("x2", 0));
		mb1.setText("" + preferences.getInt("o2", 0));
		mc1.setText("" + preferences.getInt("d2", 0));
		
		a1.setText(t0a);
		a2.setText(t1a);
		a3.setText(t2a);
		a4.setText(t3a);
		
		b1.setText(t0b);
		b2.setText(t1b);
		b3.setText(t2b);
		b4.setText(t3b);
		
		c1.setText(t0c);
		c2.setText(t1c);
		c3.setText(t2c);
		c4.setText(t3c);
		
		// Each total sums the four per-level counts; e.g. 2, 0, 5 and 1 show 8.
		as.setText(""+(preferences.getInt("0a", 0) + preferences.getInt("1a", 0) + preferences.getInt("2a", 0) + preferences.getInt("3a", 0)));
		bs.setText(""+(preferences.getInt("0b", 0) + preferences.getInt("1b", 0) + preferences.getInt("2b", 0) + preferences.getInt("3b", 0)));
		cs.setText(""+(preferences.getInt("0c", 0) + preferences.getInt("1c", 0) + preferences.getInt("2c", 0) + preferences.getInt("3c", 0)));
    }
}
