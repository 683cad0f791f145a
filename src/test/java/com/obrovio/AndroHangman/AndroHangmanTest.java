/*
 * Robolectric tests that start the app from its manifest's launcher activity and reach every
 * screen by clicks, as a user does. open clicks a view and builds the activity that click started;
 * ok presses a dialog's OK and runs the looper. scores.txt, shared by Game and Score, is written
 * directly to set counts and read back to check them, so tests expecting fresh counts need it
 * absent when they begin.
 */
package com.obrovio.AndroHangman;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.ads.AdView;

import java.io.File;
import java.nio.file.Files;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AndroHangmanTest {

	private final File scores = new File(Environment.getExternalStorageDirectory(), "scores.txt");

	/** Starts the launcher activity that the manifest names, as a user does. */
	private static Activity launch() throws Exception {
		Intent start = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.obrovio.AndroHangman");
		// asSubclass throws ClassCastException if the launcher named in the manifest is not an
		// Activity.
		Class<? extends Activity> c = Class.forName(start.getComponent().getClassName()).asSubclass(Activity.class);
		// setup drives the activity through create, start and resume, so its views and listeners
		// exist on return.
		return Robolectric.buildActivity(c, start).setup().get();
	}

	/** Clicks a view and starts the activity it asked for, which must be of class c. */
	private static <T extends Activity> T open(Activity from, int id, Class<T> c) {
		from.findViewById(id).performClick();
		// The shadow returns the next recorded start and drops it from its queue, so repeated
		// opens from one menu each see their own click.
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(c.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(c, next).setup().get();
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Presses a dialog's OK and lets its click run. */
	private static void ok(AlertDialog dialog) {
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The button's click is delivered through the main looper, so idling it lets the dialog's
		// listener, such as a finish, run before the caller checks.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String readScores() throws Exception {
		// Reads the whole file as text in the default charset; a missing file throws, which fails
		// the test.
		return new String(Files.readAllBytes(scores.toPath()));
	}

	@Test
	public void mainMenuShowsBannerAndOpensItsScreens() throws Exception {
		Activity menu = launch();
		assertTrue(((RelativeLayout) menu.findViewById(R.id.pub1)).getChildAt(0) instanceof AdView);
		// assertSame needs both buttons to hold the very same Typeface object, not two equal ones.
		assertSame(((TextView) menu.findViewById(R.id.jouer)).getTypeface(),
				((TextView) menu.findViewById(R.id.share)).getTypeface());

		open(menu, R.id.jouer, Categorie.class);
		open(menu, R.id.stat, Score.class);
		Credits credits = open(menu, R.id.credits, Credits.class);
		assertEquals(credits.getString(R.string.credits1), text(credits, R.id.tv2));

		menu.findViewById(R.id.share).performClick();
		Intent chooser = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
	}

	@Test
	public void quitDialogIsTitledByLanguageAndOnlyOkFinishes() throws Exception {
		// The default locale is JVM-wide, so it is saved here and restored in finally to keep it
		// from leaking into other tests.
		Locale before = Locale.getDefault();
		try {
			Activity menu = launch();
			// The locale changes after launch, so these titles hold only if the menu takes its
			// title from the default locale when the dialog opens.
			Locale.setDefault(Locale.ENGLISH);
			menu.findViewById(R.id.quitter).performClick();
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("Exit?", shadowOf(dialog).getTitle().toString());
			dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
			assertFalse(menu.isFinishing());

			Locale.setDefault(Locale.ITALIAN);
			menu.findViewById(R.id.quitter).performClick();
			assertEquals("Uscire ?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

			Locale.setDefault(Locale.FRENCH);
			menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("Quitter?", shadowOf(dialog).getTitle().toString());
			ok(dialog);
			assertTrue(menu.isFinishing());
		} finally {
			Locale.setDefault(before);
		}
	}

	@Test
	public void eachCategorySendsItsChoixToGame() throws Exception {
		Categorie categorie = open(launch(), R.id.jouer, Categorie.class);
		// Button order matches choix 1 to 5; the default 0 in getIntExtra makes a missing extra
		// fail.
		int[] ids = {R.id.pays, R.id.ville, R.id.fruits, R.id.animaux, R.id.divers};
		for (int n = 0; n < ids.length; n++) {
			categorie.findViewById(ids[n]).performClick();
			Intent game = shadowOf(categorie).getNextStartedActivity();
			assertEquals(Game.class.getName(), game.getComponent().getClassName());
			assertEquals(n + 1, game.getIntExtra("choix", 0));
		}
	}

	@Test
	public void scoreReadsCreatesAndResetsTheFile() throws Exception {
		Activity menu = launch();
		Score score = open(menu, R.id.stat, Score.class);
		assertEquals("0 0", readScores());
		assertEquals("0", text(score, R.id.score2));

		Files.write(scores.toPath(), "7 2".getBytes());
		score = open(menu, R.id.stat, Score.class);
		assertEquals("7", text(score, R.id.score2));
		assertEquals("2", text(score, R.id.score4));
		// score6 shows won over lost: 7 and 2 give 3.5.
		assertEquals("3.5", text(score, R.id.score6));
		score.findViewById(R.id.reinit).performClick();
		assertEquals("0 0", readScores());
		assertEquals("0", text(score, R.id.score2));

		Files.write(scores.toPath(), "7 0".getBytes());
		// With 0 lost, 7 won shows as 7.0 in the ratio cell.
		assertEquals("7.0", text(open(menu, R.id.stat, Score.class), R.id.score6));

		// An empty file, as a failed first write leaves, shows 0 and is written anew.
		Files.write(scores.toPath(), new byte[0]);
		assertEquals("0", text(open(menu, R.id.stat, Score.class), R.id.score2));
		assertEquals("0 0", readScores());
		// A scores.txt that exists but can't be opened shows 0 too.
		Files.delete(scores.toPath());
		Files.createDirectory(scores.toPath());
		assertEquals("0", text(open(menu, R.id.stat, Score.class), R.id.score4));
	}

	/** Opens Game from the menu through the countries button. */
	private Game startGame(Activity menu) {
		return open(open(menu, R.id.jouer, Categorie.class), R.id.pays, Game.class);
	}

	/** The buttons button1..button26 hold the letters A..Z, and their ids follow each other. */
	private static Button letter(Game game, char c) {
		// For example 'C' gives button1 + 2, the id of button3.
		return game.findViewById(R.id.button1 + c - 'A');
	}

	@Test
	public void aRoundWonShowsEachLetterFoundAndIsCounted() throws Exception {
		Activity menu = launch();
		Game game = startGame(menu);
		char first = game.mot.charAt(0);
		letter(game, first).performClick();
		// Every letter but the one clicked becomes "_", and the shown text's spaces are removed;
		// for JAPAN and J this is J____.
		assertEquals(game.mot.replaceAll("[^" + first + "]", "_"), text(game, R.id.pendu1).replace(" ", ""));
		assertFalse(letter(game, first).isEnabled());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		// A repeated letter's button was disabled at its first click, so isEnabled skips it and
		// each distinct letter is played once; the last one completes the word.
		for (char c : game.mot.toCharArray())
			if (letter(game, c).isEnabled())
				letter(game, c).performClick();
		AlertDialog end = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(game.getString(R.string.mot) + " " + game.mot, shadowOf(end).getTitle().toString());
		// The count is written before OK is pressed, since the round is counted as the dialog is
		// built.
		assertEquals("1 0", readScores());
		ok(end);
		assertTrue(game.isFinishing());
		assertEquals("1", text(open(menu, R.id.stat, Score.class), R.id.score2));
	}

	@Test
	public void wrongLettersMoveTheBoardUntilTheRoundIsLost() throws Exception {
		// Preset counts show that a loss adds one to the second number only: 3 4 becomes 3 5.
		Files.write(scores.toPath(), "3 4".getBytes());
		Activity menu = launch();
		Game game = startGame(menu);
		ImageView fond = game.findViewById(R.id.fond);
		int wrong = 0;
		// Skips letters of the word until nine wrong ones move the board to tableau9, the last of
		// the ten images, which ends the round.
		for (char c = 'A'; wrong < 9; c++) {
			if (game.mot.indexOf(c) >= 0)
				continue;
			assertNull(ShadowAlertDialog.getLatestAlertDialog());
			letter(game, c).performClick();
			wrong++;
			assertFalse(letter(game, c).isEnabled());
			if (wrong == 1)
				assertEquals(R.drawable.tableau1, shadowOf(fond.getDrawable()).getCreatedFromResId());
		}
		assertEquals(R.drawable.tableau9, shadowOf(fond.getDrawable()).getCreatedFromResId());
		assertEquals("3 5", readScores());
		ok(ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(game.isFinishing());
		assertEquals("5", text(open(menu, R.id.stat, Score.class), R.id.score4));
	}
}
