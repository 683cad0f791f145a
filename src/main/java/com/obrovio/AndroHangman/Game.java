package com.obrovio.AndroHangman;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Random;
import java.util.Scanner;

/**
 * One hangman round on a word of the category that Categorie sends as "choix" (1 to 5). A wrong
 * letter moves the board to its next stage, and the last stage loses the round. The round is then
 * counted in scores.txt, the "scorePos scoreNeg" line that Score shows.
 */
public class Game extends Activity {

	// One list per "choix": pays, villes, legume, animaux, divers.
	private static final String[][] MOTS = {
		{"FRANCE", "ITALY", "CANADA", "BRAZIL", "JAPAN"},
		{"PARIS", "LONDON", "ROME", "MADRID", "TOKYO"},
		{"APPLE", "BANANA", "CARROT", "TOMATO", "CHERRY"},
		{"TIGER", "HORSE", "RABBIT", "DOLPHIN", "ELEPHANT"},
		{"GUITAR", "PENCIL", "WINDOW", "CASTLE", "BOTTLE"}
	};

	private static final int[] TABLEAUX = {R.drawable.tableau, R.drawable.tableau1,
		R.drawable.tableau2, R.drawable.tableau3, R.drawable.tableau4, R.drawable.tableau5,
		R.drawable.tableau6, R.drawable.tableau7, R.drawable.tableau8, R.drawable.tableau9};

	// The buttons of the letters A to Z.
	private static final int[] LETTRES = {R.id.button1, R.id.button2, R.id.button3, R.id.button4,
		R.id.button5, R.id.button6, R.id.button7, R.id.button8, R.id.button9, R.id.button10,
		R.id.button11, R.id.button12, R.id.button13, R.id.button14, R.id.button15, R.id.button16,
		R.id.button17, R.id.button18, R.id.button19, R.id.button20, R.id.button21, R.id.button22,
		R.id.button23, R.id.button24, R.id.button25, R.id.button26};

	String mot;
	private String trouvees = "";
	private int etape = 0;
	private ImageView fond;
	private TextView pendu;
	private AdView adview;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		fond = (ImageView)findViewById(R.id.fond);
		pendu = (TextView)findViewById(R.id.pendu1);
		Typeface font =  Typeface.createFromAsset(getAssets(), "school.ttf");
		pendu.setTypeface(font);

		String[] liste = MOTS[getIntent().getIntExtra("choix", 1) - 1];
		mot = liste[new Random().nextInt(liste.length)];
		afficher();

		for (int n = 0; n < LETTRES.length; n++) {
			final Button lettre = (Button)findViewById(LETTRES[n]);
			final char c = (char)('A' + n);
			lettre.setTypeface(font);
			lettre.setOnClickListener(new OnClickListener(){
				public void onClick(View v) {
					lettre.setEnabled(false);
					jouer(c);
				}
			});
		}

		adview = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
		RelativeLayout rel = (RelativeLayout) findViewById(R.id.pub);
		rel.addView(adview);
		adview.loadAd(new AdRequest());
	}

	@Override
	public void onDestroy() {
		adview.destroy();
		super.onDestroy();
	}

	private void jouer(char c) {
		if (mot.indexOf(c) >= 0) {
			trouvees += c;
			if (afficher())
				fin(true);
		} else {
			etape++;
			fond.setImageResource(TABLEAUX[etape]);
			if (etape == TABLEAUX.length - 1)
				fin(false);
		}
	}

	/**
	 * Shows the word with "_" for each letter not found yet; returns true once none is hidden.
	 */
	private boolean afficher() {
		String texte = "";
		boolean complet = true;
		for (int n = 0; n < mot.length(); n++) {
			char c = mot.charAt(n);
			if (trouvees.indexOf(c) < 0) {
				c = '_';
				complet = false;
			}
			texte += c + " ";
		}
		pendu.setText(texte.trim());
		return complet;
	}

	/**
	 * Counts the round, then shows the end dialog (alertdialog2 won, alertdialog3 lost), whose
	 * button closes the game and so returns to the categories.
	 */
	private void fin(boolean gagne) {
		compter(gagne);
		AlertDialog.Builder alt = new AlertDialog.Builder(this);
		alt.setView(LayoutInflater.from(this).inflate(gagne ? R.layout.alertdialog2 : R.layout.alertdialog3, null));
		alt.setTitle(getString(R.string.mot) + " " + mot);
		alt.setCancelable(false);
		alt.setPositiveButton("OK", new DialogInterface.OnClickListener(){
			public void onClick(DialogInterface dialog, int which) {
				finish();
			}
		});
		alt.show();
	}

	/**
	 * Adds one to the won (first) or lost (second) number of scores.txt; a missing file counts as
	 * "0 0".
	 */
	private void compter(boolean gagne) {
		File scoresFile = new File(Environment.getExternalStorageDirectory(), "scores.txt");
		int pos = 0, neg = 0;
		if (scoresFile.exists()) {
			Scanner lecteur = null;
			try {
				lecteur = new Scanner(scoresFile);
				pos = lecteur.nextInt();
				neg = lecteur.nextInt();
			} catch (Exception e) {
				Log.e("andropendu", "scores.txt", e);
			} finally {
				if (lecteur != null)
					lecteur.close();
			}
		}
		if (gagne)
			pos++;
		else
			neg++;
		FileWriter filewriter = null;
		try {
			filewriter = new FileWriter(scoresFile, false);
			filewriter.write(pos + " " + neg);
		} catch (Exception e) {
			Log.e("andropendu", "scores.txt", e);
		} finally {
			try {
				if (filewriter != null)
					filewriter.close();
			} catch (IOException e) {
				Log.e("andropendu", "scores.txt", e);
			}
		}
	}
}
