/*
 * Lets the player pick a word category and starts the Game activity with the choice as an int
 * extra named "choix". The pays button sends 1, villes 2, the button with id fruits 3, animaux 4
 * and divers 5. All five listeners share one Intent, so each press replaces the previous value
 * under that key before the launch.
 */
package com.obrovio.AndroHangman;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

public class Categorie extends Activity{
	
	
	Button pays,villes,legume,animaux,divers;
	TextView textview;
    

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.categorie);
        
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        
        pays = (Button)findViewById(R.id.pays);
        villes = (Button)findViewById(R.id.ville);
        // legume holds the button with id fruits; it sends choice 3.
        legume = (Button)findViewById(R.id.fruits);
        animaux = (Button)findViewById(R.id.animaux);
        divers = (Button)findViewById(R.id.divers);
        // Built once and captured by every listener below, which is why it is final. Reuse works
        // because putExtra with the same key replaces the stored number: pressing pays, going back
        // and then pressing animaux sends 4.
        final Intent i = new Intent(Categorie.this,Game.class);
        
        textview = (TextView)findViewById(R.id.tv);
/*******TYPEFACE*************************************************************************/
     
       Typeface font =  Typeface.createFromAsset(getAssets(), "school.ttf");
       textview.setTypeface(font);
       
       pays.setTypeface(font);
       villes.setTypeface(font);
       legume.setTypeface(font);
       animaux.setTypeface(font);
       divers.setTypeface(font);
       
        pays.setOnClickListener(new OnClickListener(){
        	public void onClick(View v)
        	{
        		// The extra is set before startActivity, so Game gets this button's number and not
        		// one from an earlier press.
        		i.putExtra("choix", 1);
        		Categorie.this.startActivity(i);
        	}
        });
        
        villes.setOnClickListener(new OnClickListener(){
        	public void onClick(View v)
        	{
        		i.putExtra("choix", 2);
        		Categorie.this.startActivity(i);
        	}
        });  
        
        legume.setOnClickListener(new OnClickListener(){
        	public void onClick(View v)
        	{
        		i.putExtra("choix", 3);
        		Categorie.this.startActivity(i);
        	}
        });  
        
        animaux.setOnClickListener(new OnClickListener(){
        	public void onClick(View v)
        	{
        		i.putExtra("choix", 4);
        		Categorie.this.startActivity(i);
        	}
        });  	
        
        divers.setOnClickListener(new OnClickListener(){
        	public void onClick(View v)
        	{
        		i.putExtra("choix", 5);
        		Categorie.this.startActivity(i);
        	}
        });

 }
}
