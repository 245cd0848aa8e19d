/*
 * Each test starts the whole activity through StartGame and drives it with taps at frame
 * coordinates, back presses and lifecycle calls. It then checks the current screen's private
 * fields, read by reflection under their names, along with the music, the click pool, the ad and
 * the last frame's drawing. BOARDS turns a board and a cell into tap points, so a layout change
 * means updating it. The main-menu points are (100,250) for sizes, (100,400) for help, (100,550)
 * for about and (40,760) for sound.
 */
package com.cysarel.number;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;

import android.content.Context;
import android.view.View;
import ads.InterstitialAd;

// What the screen does, run through the game as it starts: taps on its render view, frames as
// the display draws them.
@RunWith(RobolectricTestRunner.class)
public class MenuruTest {
	// Board button, cell pitch, top-left of cell (0,0) and hit box of the 5x5, 8x8 and 10x10 boards.
	private static final int[][] BOARDS = {{260, 95, 10, 170, 80}, {405, 60, 5, 165, 55}, {550, 48, 5, 165, 40}};
	/**
	 * The number of cells on each board, which is also the moves left when a board starts.
	 */
	private static final int[] CELLS = {25, 64, 100};
	// A knight's tour of the 5x5 board, a cell's column and row after another.
	private static final String TOUR = "00120423443240213314021031432403113042341301224120";

	private ActivityController<AndroidGame> controller;
	private AndroidGame game;
	private View view;

	@Before
	public void setUp() throws Exception {
		controller = StartGame.launch();
		game = controller.get();
		view = StartGame.view(game);
		// The menu is drawn once before any test runs, so lastFrame already holds it.
		StartGame.frame(view);
	}

	private void tap(int x, int y) {
		StartGame.tap(view, x, y);
	}

	private void frames(int count) {
		for (int k = 0; k < count; k++) StartGame.frame(view);
	}

	private static Object field(Object owner, String name) throws ReflectiveOperationException {
		// getDeclaredField sees only fields declared on the runtime class itself, so for the
		// screen each name must be one of Menuru's own fields.
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	private boolean is(String flag) throws ReflectiveOperationException {
		return (Boolean) field(game.screen, flag);
	}

	private int movesLeft() throws ReflectiveOperationException {
		return (Byte) field(game.screen, "scorexod");
	}

	private int move(int i, int j) throws ReflectiveOperationException {
		// xod is indexed column then row and holds each cell's move number, 0 while the cell is
		// unvisited.
		return ((int[][]) field(game.screen, "xod"))[i][j];
	}

	private int clicks() throws ReflectiveOperationException {
		// Counts the plays that Robolectric recorded on the click sound's SoundPool.
		return ((List<?>) field(Shadow.extract(field(Assets.click, "soundPool")), "playedSounds")).size();
	}

	private InterstitialAd ad() throws ReflectiveOperationException {
		return (InterstitialAd) field(game, "interstitial");
	}

	private void startBoard(int board) {
		tap(100, 250);
		// Opens the size menu, then taps 10 below the top of the board's button, for example y 415
		// for the 8x8 board.
		tap(100, BOARDS[board][0] + 10);
	}

	// The back key pauses the board, and on the pause screen leaves for the menu.
	private void leaveBoard() {
		game.onBackPressed();
		game.onBackPressed();
	}

	private void cell(int board, int i, int j) {
		int[] b = BOARDS[board];
		// Taps the middle of the cell's hit box: cell (1,2) of the 5x5 board gives x 10 + 95 + 40
		// = 145 and y 170 + 190 + 40 = 400.
		tap(b[2] + b[1] * i + b[4] / 2, b[3] + b[1] * j + b[4] / 2);
	}

	@Test
	public void startsOnMainMenuWithLoopingMusicAndSavedLanguage() throws Exception {
		assertTrue(is("menubool"));
		assertTrue(game.screen.exitbool);
		assertTrue(((AndroidMusic) Assets.fonmusic).mediaPlayer.isLooping());
		assertEquals(0, game.screen.lang);
		// A second launch reads this saved first line as language 1.
		try (FileOutputStream out = game.openFileOutput("settings", Context.MODE_PRIVATE)) {
			out.write("1\n".getBytes());
		}
		assertEquals(1, StartGame.launch().get().screen.lang);
	}

	@Test
	public void helpAndAboutOpenAndATapReturns() throws Exception {
		tap(100, 400);
		assertTrue(is("helpbool"));
		// (240,100) closes help and (400,780) closes about.
		tap(240, 100);
		assertTrue(is("menubool"));
		assertFalse(is("helpbool"));
		tap(100, 550);
		assertTrue(is("aboutbool"));
		tap(400, 780);
		assertTrue(is("menubool"));
		assertFalse(is("aboutbool"));
	}

	@Test
	public void soundButtonSilencesClicksAndMusic() throws Exception {
		// With sound off, neither the two taps that start the board nor the cell tap give a click,
		// and the music stays silent.
		tap(40, 760);
		assertFalse(is("musicbool"));
		int before = clicks();
		startBoard(0);
		cell(0, 0, 0);
		assertEquals(before, clicks());
		assertFalse(Assets.fonmusic.isPlaying());
		leaveBoard();
		tap(40, 760);
		assertTrue(is("musicbool"));
		startBoard(0);
		// Exactly two clicks are recorded from turning sound back on through the two taps that
		// start the board.
		assertEquals(before + 2, clicks());
		assertTrue(Assets.fonmusic.isPlaying());
	}

	@Test
	public void sizeMenuBackButtonReturns() throws Exception {
		tap(100, 250);
		assertTrue(is("submenubool"));
		tap(100, 750);
		assertTrue(is("menubool"));
		assertFalse(is("submenubool"));
	}

	@Test
	public void eachSizeStartsItsBoardWithAnAdAndMusic() throws Exception {
		String[] sizes = {"game5bool", "game8bool", "game10bool"};
		for (int board = 0; board < 3; board++) {
			startBoard(board);
			assertTrue(is(sizes[board]) && is("gamebool") && is("nachalo"));
			assertEquals(CELLS[board], movesLeft());
			assertTrue(ad().isLoaded());
			assertTrue(Assets.fonmusic.isPlaying());
			leaveBoard();
			assertFalse(is(sizes[board]));
		}
	}

	@Test
	public void onlyAKnightMoveOntoAFreeCellIsTaken() throws Exception {
		for (int board = 0; board < 3; board++) {
			startBoard(board);
			cell(board, 0, 0);
			// (1,1) is one column and one row away, which is not a knight move, so it stays 0.
			cell(board, 1, 1); // not a knight move
			assertEquals(0, move(1, 1));
			cell(board, 1, 2);
			cell(board, 0, 0); // a knight move, onto a visited cell
			cell(board, 2, 0);
			// (0,0) keeps move 1 even though the step from (1,2) is a knight move, and (2,0), one
			// column and two rows from (1,2), takes move 3.
			assertEquals(1, move(0, 0));
			assertEquals(2, move(1, 2));
			assertEquals(3, move(2, 0));
			assertEquals(CELLS[board] - 3, movesLeft());
			leaveBoard();
		}
	}

	@Test
	public void repeatClearsTheBoardAndTheCount() throws Exception {
		startBoard(0);
		cell(0, 0, 0);
		cell(0, 1, 2);
		// (50,700) is the repeat button: it clears the moves made and restores the full count, so
		// a new first move, here (4,4), takes 1.
		tap(50, 700);
		assertEquals(25, movesLeft());
		assertEquals(0, move(0, 0));
		assertFalse(((boolean[][]) field(game.screen, "xodbool"))[1][2]);
		cell(0, 4, 4);
		assertEquals(1, move(4, 4));
	}

	@Test
	public void pauseStopsTheMusicResumeRestartsItExitLeaves() throws Exception {
		startBoard(0);
		// (350,700) is the pause button. While paused a cell tap is ignored; (100,400) resumes
		// with music and (100,600) leaves for the menu.
		tap(350, 700);
		assertTrue(is("pausebool"));
		assertFalse(Assets.fonmusic.isPlaying());
		cell(0, 0, 0);
		assertEquals(0, move(0, 0));
		tap(100, 400);
		assertFalse(is("pausebool"));
		assertTrue(Assets.fonmusic.isPlaying());
		tap(350, 700);
		tap(100, 600);
		assertTrue(is("menubool"));
		assertFalse(is("gamebool") || is("pausebool") || is("game5bool"));
	}

	@Test
	public void backKeyInEachState() throws Exception {
		startBoard(0);
		game.onBackPressed();
		assertTrue(is("pausebool"));
		assertFalse(Assets.fonmusic.isPlaying());
		game.onBackPressed();
		assertTrue(is("menubool"));
		assertFalse(is("gamebool") || is("pausebool"));
		// The size menu, help and about each return to the main menu on back.
		for (int y : new int[] {250, 400, 550}) {
			tap(100, y);
			assertFalse(is("menubool"));
			game.onBackPressed();
			assertTrue(is("menubool"));
			frames(1);
		}
		assertFalse(game.isFinishing());
		game.onBackPressed();
		assertTrue(game.isFinishing());
	}

	@Test
	public void systemPauseDuringPlayShowsThePauseScreen() throws Exception {
		startBoard(1);
		// The activity's onPause sends a running 8x8 board to its pause screen and stops the
		// music; after resume the next frame still shows pause.
		controller.pause();
		assertTrue(is("pausebool"));
		assertFalse(Assets.fonmusic.isPlaying());
		controller.resume();
		frames(1);
		assertTrue(StartGame.lastFrame(game).contains("pause"));
	}

	@Test
	public void gameOverOnlyAfterEveryCellThenOneAdAndATapLeaves() throws Exception {
		startBoard(0);
		// The first 24 pairs of TOUR, with k stepping by two over 48 characters, visit every cell
		// except (2,0); 40 frames without game over show that it waits for the last cell.
		for (int k = 0; k < 48; k += 2) cell(0, TOUR.charAt(k) - '0', TOUR.charAt(k + 1) - '0');
		frames(40);
		assertFalse(is("gameoverbool"));
		cell(0, 2, 0);
		assertEquals(25, move(2, 0));
		// Game over comes on the 20th frame after the two that the final tap draws, not on the
		// 19th.
		frames(19);
		assertFalse(is("gameoverbool"));
		frames(1);
		assertTrue(is("gameoverbool"));
		assertFalse(Assets.fonmusic.isPlaying());
		// Another ad that gets ready while game over stays up is not shown for this game.
		ad().load();
		frames(50);
		// Exactly one ad was shown in this test, since InterstitialAd logs under its tag once per
		// show.
		assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
		assertTrue(StartGame.lastFrame(game).contains("gameover"));
		// A tap at (240,400) on game over returns to the menu and clears the board flags.
		tap(240, 400);
		assertTrue(is("menubool"));
		assertFalse(is("gameoverbool") || is("gamebool") || is("game5bool"));
	}

	@Test
	public void eachStateDrawsItsArtNumbersAndMovesLeft() throws Exception {
		// lastFrame starts at the newest clear, so each check sees only the latest frame; (40,760)
		// swaps the sound icon at (1,722).
		assertTrue(StartGame.lastFrame(game).contains("menu\nsoundon at (1,722)"));
		tap(40, 760);
		assertTrue(StartGame.lastFrame(game).contains("soundoff at (1,722)"));
		tap(100, 400);
		assertTrue(StartGame.lastFrame(game).contains("help"));
		// (100,400) closes help, (100,550) closes about and (100,750) closes the size menu, each
		// before the next one opens.
		tap(100, 400);
		tap(100, 550);
		assertTrue(StartGame.lastFrame(game).contains("about"));
		tap(100, 550);
		tap(100, 250);
		assertTrue(StartGame.lastFrame(game).contains("submenu"));
		tap(100, 750);
		// The first move, "1" from each board's digit strip, and the moves left from the counter strip.
		String[] drawn = {
				"fon5\nline10 at (0,160)\nnumbersxod at (405,102) with height=25 and width=25 taken from Rect(50, 0 - 75, 25)\n"
						+ "numbersxod at (430,102) with height=25 and width=25 taken from Rect(100, 0 - 125, 25)\n"
						+ "numbers5 at (32,192) with height=40 and width=40 taken from Rect(40, 0 - 80, 40)",
				"fon8\nline10 at (0,160)\nnumbersxod at (405,73) with height=25 and width=25 taken from Rect(150, 0 - 175, 25)\n"
						+ "numbersxod at (430,73) with height=25 and width=25 taken from Rect(75, 0 - 100, 25)\n"
						+ "numbers8 at (20,180) with height=25 and width=25 taken from Rect(25, 0 - 50, 25)",
				"fon10\nline10 at (0,160)\nnumbersxod at (405,85) with height=25 and width=25 taken from Rect(225, 0 - 250, 25)\n"
						+ "numbersxod at (430,85) with height=25 and width=25 taken from Rect(225, 0 - 250, 25)\n"
						+ "numbers10 at (15,175) with height=20 and width=20 taken from Rect(20, 0 - 40, 20)"};
		for (int board = 0; board < 3; board++) {
			startBoard(board);
			cell(board, 0, 0);
			// Counter digits are 25 wide. On the 5x5 board, sources at x 50 and 100 read 2 and 4,
			// which is 24 left after one move; 150 and 75 read 63 on the 8x8 board; 225 twice
			// reads 99 on the 10x10 board.
			assertTrue(StartGame.lastFrame(game).contains(drawn[board]));
			game.onBackPressed();
			frames(1);
			// Back pauses the board and the next frame draws the pause art; the second back leaves
			// for the menu.
			assertTrue(StartGame.lastFrame(game).contains("pause"));
			game.onBackPressed();
		}
	}
}
