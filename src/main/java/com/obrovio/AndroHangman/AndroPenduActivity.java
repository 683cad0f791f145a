/*
 * Shows the game's main menu and routes each button press to its screen. Play opens the category
 * chooser, the score and credits buttons open their own screens, and share passes a plain-text
 * message to the system chooser. Quit and the Back key both go through createAlert, whose OK
 * button finishes this activity. A banner ad is built in onCreate, placed in the pub1 layout and
 * released in onDestroy, so adview must stay set for the activity's whole life.
 */
package com.obrovio.AndroHangman;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.util.Locale;

public class AndroPenduActivity extends Activity {
    
	/**
	 * Menu buttons found in onCreate; each gets the shared font and one click listener.
	 */
	private Button jouer,quitter,share,credits,stat;
	private TextView textview;
	private AdView adview;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        jouer = (Button)findViewById(R.id.jouer);
        quitter = (Button)findViewById(R.id.quitter);
        share =  (Button) findViewById(R.id.share);
        credits = (Button)findViewById(R.id.credits);
        stat = (Button)findViewById(R.id.stat);
        
        textview = (TextView)findViewById(R.id.textView1);
/*******TYPEFACE*************************************************************************/
        
       Typeface font =  Typeface.createFromAsset(getAssets(), "school.ttf");
       // One typeface is loaded from the app's assets and applied to the title and to all five
       // buttons.
       textview.setTypeface(font);
       
       jouer.setTypeface(font);
       quitter.setTypeface(font);
       stat.setTypeface(font);
       credits.setTypeface(font);     
       share.setTypeface(font);
       
/******************************************************************************************/              
       stat.setOnClickListener(new OnClickListener(){
    	  	   public void onClick(View v)
    	  	   {
    	  		   Intent i = new Intent(AndroPenduActivity.this,Score.class);
    	  		   AndroPenduActivity.this.startActivity(i);
    	  	   }
       });
       
       credits.setOnClickListener(new OnClickListener(){
           public void onClick(View v)
           {
               Intent i = new Intent(AndroPenduActivity.this,Credits.class);
               AndroPenduActivity.this.startActivity(i);
           }
       
      });
       
       
       jouer.setOnClickListener(new OnClickListener(){
    	  		public void onClick(View v){
    	  			Intent i = new Intent(AndroPenduActivity.this,Categorie.class);
    	  			AndroPenduActivity.this.startActivity(i);
    	  		}
       });
       
       share.setOnClickListener(new OnClickListener(){
           public void onClick(View v)
           {
               // ACTION_SEND with type text/plain lets any app that accepts shared text receive
               // the message, and createChooser makes the system show a picker on every press.
               Intent MessIntent = new Intent(Intent.ACTION_SEND);
               MessIntent.setType("text/plain");
               MessIntent.putExtra(Intent.EXTRA_TEXT,"I am playing the hangman game on android , download it here too : https://play.google.com/store/apps/details?id=com.obrovio.AndroHangman !");
               startActivity(Intent.createChooser(MessIntent, "Share..."));

           }

      });
       
       
       quitter.setOnClickListener(new OnClickListener(){
    	  	   public void onClick(View v){
    	  		   // Each press makes a new builder, and so a new dialog.
    	  		   AlertDialog.Builder alert = createAlert();
       		      alert.show();
    	  	   }
       });
       
       
    
       // The banner is created in code and added into the RelativeLayout pub1 from the main
       // layout. An ad request with no targeting is then sent.
       adview = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
       RelativeLayout rel = (RelativeLayout) findViewById(R.id.pub1);
       rel.addView(adview);
          
       AdRequest request = new AdRequest();
       adview.loadAd(request);

     }
    
    
    
    /**
     * Builds the quit dialog but does not show it; callers call show(). Its view comes from the
     * alertdialog layout, and OK ends this activity with finish(). The title and cancel label
     * follow the device language: "fr" gives French, "it" gives Italian, and any other language
     * gives English.
     */
    public AlertDialog.Builder createAlert() {
    	final View v = LayoutInflater.from(this).inflate(R.layout.alertdialog, null); 
		final AlertDialog.Builder alt = new AlertDialog.Builder(this);
		 
		alt.setView(v);
		   	 
		alt.setIcon(android.R.drawable.ic_dialog_alert); 
		 
		alt.setPositiveButton("OK", new DialogInterface.OnClickListener(){
	   	  		   	 
	   	 	public void onClick(DialogInterface dialog, int which) {
	   	 		finish();
	   	     }
	   	    });
	   	 
	   	 
		// getLanguage gives only the language code, so a device set to French for Canada still
		// matches "fr".
		String language = Locale.getDefault().getLanguage();
		
		if(language.equals("fr"))
		{
			alt.setTitle("Quitter?");
			alt.setNegativeButton("Annuler", new DialogInterface.OnClickListener() {
					   	 
				// The listener is empty, so the button only closes the dialog and leaves the menu
				// in place.
				public void onClick(DialogInterface dialog, int which) {
				 }
		    });
		}
		
		
		else if(language.equals("it"))
				
		{
			alt.setTitle("Uscire ?");
			alt.setNegativeButton("Annulare", new DialogInterface.OnClickListener() {
				   	 
				public void onClick(DialogInterface dialog, int which) {
				 }
		    });
		}
		
		else
		{
			alt.setTitle("Exit?");
			alt.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
				   	 
				public void onClick(DialogInterface dialog, int which) {
				 }
		    });
		}

	 
		return alt;
    }
     
    
 /**
  * Back opens the quit dialog instead of closing the screen at once; other keys, such as volume,
  * go on to the default Activity handling.
  */
 @Override
   public boolean onKeyDown(int keyCode, KeyEvent event) {
       if (keyCode == KeyEvent.KEYCODE_BACK) {
		AlertDialog.Builder alert = createAlert();
         alert.show();
         return true;
         }
       
          return super.onKeyDown(keyCode, event);
   }

    @Override
    public void onDestroy() {
        // Releases the banner created in onCreate before the activity is torn down.
        adview.destroy();
        super.onDestroy();
    }
    
}
