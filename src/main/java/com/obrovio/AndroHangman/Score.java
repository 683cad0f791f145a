/*
 * Shows two scores kept in scores.txt at the external storage root, together with their ratio. The
 * file holds one line of two numbers split by a space, such as "7 2". onCreate reads that line
 * with ReadScores and splits it with getScorePos and getScoreNeg. It then shows the first score in
 * tv2, the second in tv4 and the ratio in tv6. The reset button writes "0 0" through WriteScores
 * and sets those three labels to "0".
 */
package com.obrovio.AndroHangman;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class Score extends Activity{
	
	private TextView tv1,tv2,tv3,tv4,tv5,tv6;
	private Button reset;
	/**
	 * Text of the two numbers; each stays "0" until a stored line is read.
	 */
	private String scorePos;
	private  String scoreNeg;
	private File scoresFile;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.score);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		reset = (Button)findViewById(R.id.reinit);
		
		Typeface font =  Typeface.createFromAsset(getAssets(), "school.ttf");
	       
		tv1 = (TextView)findViewById(R.id.score1);
		tv2 = (TextView)findViewById(R.id.score2);
		tv3 = (TextView)findViewById(R.id.score3);
		tv4 = (TextView)findViewById(R.id.score4);
		tv5 = (TextView)findViewById(R.id.score5);
		tv6 = (TextView)findViewById(R.id.score6);
		
		
		
		 reset.setTypeface(font);
	       tv1.setTypeface(font);
	       tv2.setTypeface(font);
	       tv3.setTypeface(font);
	       tv4.setTypeface(font);
	       tv5.setTypeface(font);
	       tv6.setTypeface(font);
	       
	       
	       scorePos = "0";
	       scoreNeg = "0";
	       
	       // If the file is missing or empty, it is written holding "0 0". A failure during creation
	       // is ignored and the shown values stay "0".
	       scoresFile = new File(Environment.getExternalStorageDirectory(),"scores.txt");
   		   System.out.println(scoresFile.exists());
   		   // ReadScores gives null when the file can't be opened or has no text, so an empty file
   		   // takes the else branch and is rewritten.
   		   if(scoresFile.exists() && ReadScores() != null)
   		   {
   			 System.out.println(ReadScores());
		   	 System.out.println(getScorePos(ReadScores()));
		     System.out.println(getScoreNeg(ReadScores()));
		   
	    		   
          	 scorePos = getScorePos(ReadScores());
          	 scoreNeg = getScoreNeg(ReadScores());
   		   }
   		   else
   		   {
   			   try
   			   {
	        		  scoresFile.createNewFile();
	        		  WriteScores("0 0");
   			   }
	        	 catch (Exception e){} 
   		   }
		
  	   tv2.setText(scorePos);
       tv4.setText(scoreNeg);
       
       // Ratio of the first score to the second. For example, "7 2" gives 3.5, and "1 3" shows
       // 0.33 after arrondi. When the second score is 0 the first is shown unchanged instead of
       // dividing by zero: "5 0" gives 5.0.
       double res;
       double pos = Double.valueOf(scorePos);
       
       if(Double.valueOf(scoreNeg)!=0)
    	   res = (Double.valueOf(scorePos)/Double.valueOf(scoreNeg));
       else
    	   res =  pos;
      
       
       tv6.setText(String.valueOf(arrondi(res)));
        
       
      reset.setOnClickListener(new OnClickListener(){
    	  
    	  public void onClick(View v)
    	  {
    		  // Reset only happens when the file exists; otherwise the labels keep their values.
    		  if(scoresFile.exists())
  		      {
    		   WriteScores("0 0");	
  		   	   tv2.setText("0");
  		       tv4.setText("0");
  		       tv6.setText("0");  		    
  		      }
    		  
    	  }
      });
       
	
	}
	
	/**
	 * Returns only the first line of scores.txt, without its line ending. A failure to open or
	 * read is logged and gives null, and so does a file with no text.
	 */
	public String ReadScores()
	{
		
		String ligne = null;	
		BufferedReader lecteurAvecBuffer = null;
		   
		    try {	
		      lecteurAvecBuffer = new BufferedReader(new FileReader(scoresFile));
		      
		      ligne = lecteurAvecBuffer.readLine();
	        } catch (Exception e) {
	            Log.e("andropendu",e.getMessage());
	        } finally {
	           try {
	        	   
	               if (lecteurAvecBuffer != null)
	                   lecteurAvecBuffer.close();
	           } catch (IOException e) {
	               Log.e("andropendu",e.getMessage());
	           }
	        }
		
		System.out.println(ligne);
		
		return ligne;
	}
	
	
	
	public void WriteScores(String nouveau)
	{
        FileWriter filewriter = null;
        try {
            // append is false, so the file is truncated and then holds just nouveau, with no line
            // ending added.
            filewriter = new FileWriter (scoresFile,false);
              
            filewriter.write(nouveau);
      }
        catch (Exception ex) 
	        {
	            Log.e("andropendu",ex.getMessage());
	        }
        finally {
            try {
                if (filewriter != null)
                    filewriter.close();
            } catch (IOException e) {
                Log.e("andropendu",e.getMessage());
            }
        }
	}
	
	
	
	/**
	 * Returns every character after the first space: "12 5" gives "5". The input is expected to
	 * hold a space.
	 */
	public String getScoreNeg(String s)
	{
		String retour = "";
		
		int i=0;
		int j;
		
		while(!(get(i,s).equals(" ")))
		{
			i++;
		}
		j=i+1;
		while(j<s.length())
		{
			retour+=get(j,s);
			j++;
		}
		
		return retour;
	}
	
	
	/**
	 * Returns the characters before the first space, or all of s if it has none: "12 5" gives
	 * "12".
	 */
	public String getScorePos(String s)
	{
		String retour = "";
		
		int i=0;
		
		while((i<s.length())&&!(get(i,s).equals(" ")))
		{
			retour+=get(i,s);
			i++;
		}
	
		return retour;
	}
	
	
	/**
	 * Returns the one-character string at index i of s, or "" when i is negative. At the last
	 * index substring(i) gives the same single character.
	 */
	public String get(int i,String s)
	{
		if (i<0)
			return "";
		else 
		{
			if (i == s.length()-1)
				return s.substring(i);
			else 
				return s.substring(i,i+1);
		}
	}
	
	/**
	 * Truncates downward rather than rounding: 2/3 gives 0.66, and 3.456 gives 3.45. The tiny offset
	 * keeps 1.15, which is stored as 1.1499..., from giving 1.14.
	 */
	public double arrondi (double nombre)// Cette fonction permet d'arrondir à 0,01.
	  {
		 return Math.floor(nombre*100 + 1e-9) / 100;
	  }

}
