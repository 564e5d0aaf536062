/*
 * Shows a scrollable table of song videos and opens the chosen one, either in an in-app player
 * activity or through an external handler of vnd.youtube links. onCreate fills two parallel lists
 * in populateList. Each index pairs a drawable with a "videoId|title|flag[|1]" string, and each
 * non-empty pair goes to addToScreen, which inflates a row and attaches click handlers that call
 * displayVideo. The counter field numbers rows in the order they are added, so indices 56 to 62
 * come first and indices 0 to 55 follow. Pressing back opens a dialog whose buttons empty the
 * cache directory and finish the activity, and downloadUrl opens store links chosen by view tag.
 */
package com.Galtatix.hindisongshd;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HindiSongsHDActivity extends Activity {
	
 /**
  * Set to the base context in onCreate; the back dialog's handlers use it for toasts and for the
  * cache directory, so it is null until onCreate runs.
  */
 Context mContext;
 /**
  * Parallel to urlDetails: index i here holds the drawable for the entry at index i there.
  */
 List<Integer> imageList = new ArrayList<Integer>();
 List<String> urlDetails = new ArrayList<String>();
 /**
  * Kept in a field so the button listeners, which are built before show() returns the dialog, can
  * dismiss it later.
  */
 private AlertDialog adExit = null;
 Settings mSettings = new Settings();
 String imageCode = "";
 /**
  * Running row number shown before each title; it only grows and is never reset within this
  * activity instance.
  */
 private int counter = 0;
 
 /** Called when the activity is first created. */
 @Override
 public void onCreate(Bundle savedInstanceState) {
     super.onCreate(savedInstanceState);
     setContentView(R.layout.main);
     
     // Must run before the loops below, which read both lists by index.
     this.populateList();
     
     mContext = getBaseContext();
     mSettings.Initialize(this);
     LayoutInflater inflator = LayoutInflater.from(getBaseContext());
     TableLayout tl =  findViewById(R.id.myTableLayout);
      
     // Newest entries first, in reverse order
     for(int i=63;i>=56;i--)
     {
     	// An entry is skipped when it is empty or when parsing or row building throws, so one bad
     	// entry never stops the rest of the table from loading.
     	try
 		{     		
     		if (urlDetails.get(i) != null && !urlDetails.get(i).equals("") && imageList.get(i) != null)
     			addToScreen(getBaseContext(), inflator, tl, urlDetails.get(i), imageList.get(i));
 		}
 		catch(Exception ex)
 		{}
         
     }
     
     // Appends indices 0 to 55 in ascending order beneath the first group, so entry 0 gets the
     // number after the last row added by the first loop.
     for(int i=0;i<56;i++)
     {
     	try
 		{     		
     		if (urlDetails.get(i) != null && !urlDetails.get(i).equals("") && imageList.get(i) != null)
     			addToScreen(getBaseContext(), inflator, tl, urlDetails.get(i), imageList.get(i));
 		}
 		catch(Exception ex)
 		{}
         
     }
    
 
 }
 
 public void addToScreen(Context context, LayoutInflater inflator, TableLayout tl, String details, Integer localImage)
 {
	 // Format: videoId|title|flag[|1 = open in the YouTube app]
	 String[] urlDetailsSplit = details.split("[|]");	 
 	// "[|]" is a character class matching a literal pipe; a bare "|" would be regex alternation of
 	// two empty patterns and would split between every character. With fewer than three fields,
 	// the [1] or [2] access throws, and the caller's catch turns that into a skipped row.
 	final String url =  urlDetailsSplit[0];
 	final String title =  urlDetailsSplit[1];
 	final String extra =  urlDetailsSplit[2];
 	boolean youtube = true;
	 // The fourth field picks the player. With "1" the video goes to an external vnd.youtube
	 // handler; any other value, or a missing field whose access throws here, leaves youtube true
	 // and uses the in-app player. Example: "…|Halkat Jawani|0|1" splits into four parts and opens
	 // externally, while "…|Aga Bai - Aiyaa|0" has three parts, so [3] throws and the in-app
	 // player is used.
	 try{
		 Log.i("Arg", "Youtube flag " + title + " is " + urlDetailsSplit[3]);
	 if ( urlDetailsSplit[3].equals("1"))
	 {
		 youtube = false;
		 Log.i("YouTube", "Youtube flag " + title + " is set to TRUE");
	 }
	 }
	 catch(Exception ex)
	 {
		 youtube = true;
		 Log.i("YouTube", "Youtube flag " + title + " is set to False");
	 }
 	// Copied to a final local so the anonymous click listeners below can capture it.
 	final boolean youtubeFlag = youtube;
 	Log.i("YouTube", "Youtube flag " + title + " =" + youtubeFlag);
     // Incremented before the row is built, so a failure later in this method still uses up a
     // number.
     counter++;
       TableRow tr = new TableRow(context);

       // Inflated with no parent; the view is attached only when it is added to the TableRow
       // below.
       View view = inflator.inflate(R.layout.one_row, null);

       ImageView imageView = view.findViewById(R.id.image1);
       // A null id leaves whatever image the row layout already shows.
       if (localImage != null )
    	   imageView.setImageResource(localImage);
       final String video_id = urlDetailsSplit[0];
       // The image and the title get identical handlers, so tapping either opens the same video.
       imageView.setOnClickListener(new View.OnClickListener() 
       { 
		public void onClick(View v) 
		{ 
			displayVideo(getBaseContext(), url, youtubeFlag, video_id);
			return; 
		}
       }); 
       TextView tv = view.findViewById(R.id.tv_name);
       // With counter 3 and title "Chikni Chameli - Agnipath", this renders a line break followed
       // by "3. Chikni Chameli - Agnipath" in blue.
       tv.setText(Html.fromHtml("<br /><font color=\"#0000ff\">" + "<font size=\"5\">" + counter + ". " + title));
       
       tv.setOnClickListener(new View.OnClickListener() 
	   { 
			public void onClick(View v) 
			{ 
				displayVideo(getBaseContext(), url, youtubeFlag, video_id);
				return; 
			}
	   });
       tr.addView(view);
       // Each entry gets its own TableRow, spanning the table's width and as tall as its content.
       tl.addView(tr,new TableLayout.LayoutParams(TableLayout.LayoutParams.FILL_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
  
}
 
 private void displayVideo(Context context, String url, boolean youtubeflag, String video_id)
 {
	
	 // true selects the in-app player; false builds a vnd.youtube intent for whichever app handles
	 // that scheme.
	 if (youtubeflag)
		 displayVideoOnYouTube(context, video_id);
	 else
	 {
		 Log.i("Display Video on YouTube", "Url =" + video_id);
		 // Any failure to start, such as no activity handling the scheme, is caught and shown as a
		 // short toast instead of crashing.
		 try {
		        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube://" + video_id));
		        intent.putExtra("VIDEO_ID", video_id);
		        startActivity(intent);
		    } catch (Exception e) {
		        Toast.makeText(context, "No app can play this video", Toast.LENGTH_SHORT).show();
		    }
	 }
	 
 }
 
 private void displayVideoOnYouTube(Context context, String video_id)
 {
	 
	 Log.i("Video Id", "Video id=" + video_id);
	 // Explicit intent to OpenYouTubePlayerActivity with no action; the id travels in a data URI
	 // with the ytv scheme.
	 Intent lVideoIntent = new Intent(null, Uri.parse("ytv://"+video_id), this, OpenYouTubePlayerActivity.class);
	 
	 startActivity(lVideoIntent);
	 return;
 }
 
 private void populateList()
 { 
 	// add(index, value) with index equal to the current size appends, so these calls must stay in
 	// ascending order with no gaps, or add throws IndexOutOfBoundsException.
 	imageList.add( 0 , R.drawable.br2er2ig_zk);
 	imageList.add( 1 , R.drawable.m_4lf320dfq);
 	imageList.add( 2 , R.drawable.w3zt6nbost0);
 	imageList.add( 3 , R.drawable.fj9htnlk4w);
 	imageList.add( 4 , R.drawable.eqp_i4g6e6g);
 	imageList.add( 5 , R.drawable.duy7kqh9hcy);
 	imageList.add( 6 , 0);
 	imageList.add( 7 , R.drawable.alrzl7ybceu);
 	imageList.add( 8 , R.drawable.ihana9imuu);
 	imageList.add( 9 , 0 );
 	imageList.add( 10, R.drawable.nrhibknnzak);
 	imageList.add( 11, 0 );
 	imageList.add( 12, R.drawable.tiipm04cumo); 
 	imageList.add( 13, 0 );
 	imageList.add( 14, R.drawable.bavd9jje2q); 
 	imageList.add( 15, R.drawable.iqov3rnguf0); 
 	imageList.add( 16, R.drawable.b60zgr_phc4); 

 	imageList.add( 17, 0); 
 	imageList.add( 18, R.drawable.f4bicoiwnc8); 
 	imageList.add( 19, 0); 
 	imageList.add( 20, R.drawable.nnm9jxrzq8);
 	imageList.add( 21, 0); 
 	
 	imageList.add( 22, R.drawable.zn8v4f8sm); 
 	imageList.add( 23, R.drawable.vp7vlhbo3ns); 
 	imageList.add( 24, R.drawable.dcnxoug_38); 
 	imageList.add( 25, R.drawable.d0jibm_xv1e); 
 	imageList.add( 26, R.drawable.zg1clcbnhpo); 
 	imageList.add( 27, R.drawable.sx6badyzwmw); 
 	imageList.add( 28, 0); 
 	imageList.add( 29, R.drawable.c5kihxiyhfe); 
 	imageList.add( 30, R.drawable.wo2i7g82zq); 
 	imageList.add( 31, 0);
 	imageList.add( 32, R.drawable.tyxswccv_vu); 
 	imageList.add( 33, R.drawable.hcktdxub6cg); 
 	imageList.add( 34, R.drawable.m4ezhgfk_1c); 
 	imageList.add( 35, R.drawable.muzzselfrc); 
 	imageList.add( 36, R.drawable.uequrvikbti); 
 	imageList.add( 37, R.drawable.xjpv9n25yk); 
 	imageList.add( 38, 0); 
 	imageList.add( 39, R.drawable.iyhyozdvq); 
 	imageList.add( 40, R.drawable.wblbhyad0ke); 
 	imageList.add( 41, R.drawable.mgeoprmoli4); 
 	imageList.add( 42, R.drawable.yxads67nx9a); 
 	imageList.add( 43, R.drawable.m9ddtczgavk); 
 	imageList.add( 44, R.drawable.llhagriuknc); 
 	imageList.add( 45, R.drawable.lywhtkq1pcq); 
 	imageList.add( 46, R.drawable.yr12z8f1dh8); 
 	imageList.add( 47, R.drawable.cfnm2fe5wpa); 
 	imageList.add( 48, R.drawable.gfkogridt9s); 
 	imageList.add( 49, R.drawable.sv_kednwytq); 
 	imageList.add( 50, R.drawable.yghlraprvna); 
 	imageList.add( 51, R.drawable.cz8rjrip0pu); 
 	imageList.add( 52, R.drawable.i9my_8mtumi); 
 	imageList.add( 53, R.drawable.ddgc7mrpyio); 
 	imageList.add( 54, R.drawable.xks_zpmjzls); 
 	imageList.add( 55, R.drawable.xdk41uexsmo); 
 	imageList.add( 56, R.drawable.uf48s3movly); 
 	imageList.add( 57, R.drawable.fzhr_5actlk); 
 	imageList.add( 58, R.drawable.xdoumvbrkp8); 
 	imageList.add( 59, R.drawable.n_bmzr_sk9c); 
 	imageList.add( 60, R.drawable.nm9x6m4ojdm); 
 	imageList.add( 61, R.drawable.t_g9l2e_mlk); 
 	imageList.add( 62, R.drawable.ditsxbg52_q); 
 	
 	// Each string is "videoId|title|flag" with an optional "|1" (see addToScreen); an empty string
 	// marks an index that onCreate skips, so index 6 produces no row.
 	urlDetails.add( 0, "Br2eR2ig_Zk|Aga Bai - Aiyaa|0");
 	urlDetails.add( 1, "m_4lF320DfQ|Right Now - Housefull 2|0");
 	urlDetails.add( 2, "W3zt6nBoSt0|Bollywood Hot Item Songs|0");
 	urlDetails.add( 3, "1FJ9hTNLK4w|Halkat Jawani|0|1");
 	urlDetails.add( 4, "eQp-i4G6e6g|Dan Dan Cheeni|0");
 	urlDetails.add( 5, "DUy7Kqh9HCY|Jalebi bai - Double Dhamaal|0");
 	urlDetails.add( 6, "");
 	urlDetails.add( 7, "ALRzL7YBceU|Chikni Chameli - Agnipath|0|1");
 	urlDetails.add( 8, "1IHANA9ImUU|Bodyguard|0");
 	urlDetails.add( 9, "");
 	urlDetails.add( 10, "NRHIBKNNzAk|Phir Mohabbat - Murder 2|0");
 	urlDetails.add( 11, "");
 	urlDetails.add( 12, "");
 	urlDetails.add( 13, "");
 	urlDetails.add( 14, "0bAVd9jJE2Q|Aashiq Banaya Aapne|0");
 	urlDetails.add( 15, "");
 	urlDetails.add( 16, "B60zgr-Phc4|Khuda Jaane|0");
 	
 	urlDetails.add( 17, "");
 	urlDetails.add( 18, "f4BiCOIWNC8|Mashallah - Ek Tha Tiger|0");
 	urlDetails.add( 19, "");
 	urlDetails.add( 20, "");
 	urlDetails.add( 21, "");
 	
 	urlDetails.add( 22, "49Zn8v4f8sM|KCK - Uff Teri Adaa Song Promo|0");
 	urlDetails.add( 23, "VP7Vlhbo3Ns|Adhoore - Break Ke Baad|0");
 	urlDetails.add( 24, "5DCNxoUG_38|Mit Jaaye Gham|0");
 	urlDetails.add( 25, "");
 	urlDetails.add( 26, "zG1CLCBNhpo|Love Mera Hit Hit|0");
 	urlDetails.add( 27, "");
 	urlDetails.add( 28, "");
 	urlDetails.add( 29, "C5kihXiyHfE|Aati Kya Khandala - Ghulam|0");
 	urlDetails.add( 30, "");
 	urlDetails.add( 31, "");
 	urlDetails.add( 32, "tyxswccv-VU|Teri meri prem kahani|0");
 	urlDetails.add( 33, "ZTmF2v59CtI|Sheila Ki Jawaani|0");
 	urlDetails.add( 34, "z42i011SwCA|Chammak Challo|0");
 	urlDetails.add( 35, "8MuZZselfrc|Dil Garden Garden Song|0");
 	urlDetails.add( 36, "8POTpazdrg0|Dil main baji guitar|0");
 	urlDetails.add( 37, "5XjpV9n25Yk|Ooh La La - The Dirty Picture|0");
 	urlDetails.add( 38, "");
 	urlDetails.add( 39, "01IyHyozdvQ|Bheegey Hont Tere - Murder|0");
 	urlDetails.add( 40, "wbLBHYAd0kE|Bebo Main Bebo|0");
 	urlDetails.add( 41, "RrdmMnsq9ZI|Guru - Mayya Mayya|0|1");
 	urlDetails.add( 42, "yXads67NX9A|Heyy Babyy |0");
 	urlDetails.add( 43, "m9DDtczGAVk|Zara Bach Ke-Cash|0");
 	urlDetails.add( 44, "LLhAgRIukNc|I Don't Know What To Do|0");
 	urlDetails.add( 45, "lyWHtKq1PcQ|Desi Boyz - Make Some Noise|0");
 	urlDetails.add( 46, "YR12Z8f1Dh8|Why This Kolaveri Di|0|1");
 	urlDetails.add( 47, "cFnm2FE5WPA|Love Me Love Me- Wanted|0");
 	urlDetails.add( 48, "gfkOgriDT9s|Race Saanson Ki - Race|0");
 	urlDetails.add( 49, "Sv_kEdNwYtQ|Zara Zara Touch Me - Movie Race|0");
 	urlDetails.add( 50, "yGhlrAPRvNA|Pyaar Aaya - Plan|0");
 	urlDetails.add( 51, "CZ8RjRiP0pU|Tip Tip Barsa Paani - Mohra|0");
 	urlDetails.add( 52, "i9My-8MTUMI|Sarkay Liyo Khatiya|0");
 	urlDetails.add( 53, "DdGC7MRpYIo|Tu Cheez Badi Hain Mast Mast|0");
 	urlDetails.add( 54, "xKS_ZpmJZls|Chura Ke Dil Mera|0");
 	urlDetails.add( 55, "xDK41UeXsMo|Bollywood on the Ramp|0");
 	urlDetails.add( 56, "1r3dg0KNKfU|Deewana Kar Raha Hai - Raaz 3|0");
 	urlDetails.add( 57, "fZHR_5ActLk|Ishq Shava - Jab Tak Hai Jaan|0");
 	urlDetails.add( 58, "xdOumVBRKp8|Jiya Re - Jab Tak Hai Jaan|0");
 	urlDetails.add( 59, "n_bMzR_SK9c|Muskaanein Jhooti Hai - Talaash|0");
 	urlDetails.add( 60, "NM9x6M4oJDM|Chaliya - Tashan|0");
 	urlDetails.add( 61, "4qMxJIhoEq0|Fevicol Se - Dabaang 2|0");
 	urlDetails.add( 62, "dItsxbg52-Q|Pandey Jee Seeti - Dabaang 2|0"); 

 }
 
 @Override
 public void onBackPressed()
 {
 			// Replaces the default back behavior: super is never called, so the activity only
 			// finishes through one of the dialog's buttons.
 			LayoutInflater factory = LayoutInflater.from(this);
 			View newAppsView = factory.inflate(R.layout.newapps,null);
      
  			adExit = new AlertDialog.Builder(this)
 				.setView(newAppsView)
 				.setPositiveButton("Rate this App", new DialogInterface.OnClickListener(){
 					public void onClick(DialogInterface dialog, int which) {
 						// Store link for this app's own package.
 						Intent goToMarket = new Intent(Intent.ACTION_VIEW)
 			            .setData(Uri.parse("market://details?id=com.Galtatix.hindisongshd"));
 			            // The app is recorded as rated only when the store opens. Exit leaves the
 			            // setting unchanged.
 			            try {
 			                startActivity(goToMarket);
 			                mSettings.setAppRated(true);
 			                mSettings.SaveSettings();
 			            } catch (ActivityNotFoundException e) {
 			                Toast.makeText(mContext, "No app can open this link", Toast.LENGTH_SHORT).show();
 			            }
 			            // Runs whether or not the store opened, so the dialog always closes and
 			            // the cleanup below always follows.
 			            adExit.dismiss();
 			            
 			            // Empties the cache directory before finishing, the same cleanup the Exit
 			            // button performs.
 			            File dir = mContext.getCacheDir();
 				    	if (dir != null && dir.isDirectory()) {
 				    	    deleteDir(dir);
 				    	}   
						finish();
 					}
 				})
 	            .setNeutralButton("Exit", new DialogInterface.OnClickListener(){
 				 	public void onClick(DialogInterface dialog, int whichButton){
 						// Same steps as the rate button after its store attempt: dismiss, empty
 						// the cache directory, finish.
 						adExit.dismiss();
 						File dir = mContext.getCacheDir();
				    	if (dir != null && dir.isDirectory()) {
				    	    deleteDir(dir);
				    	}   
 						finish();
 				 	}
 			 })
 			.show();
     
     return;
 	 
 }
 
 // Deletes everything inside the given directory; the directory itself stays
 public void deleteDir(File dir) {
	    if (dir != null && dir.isDirectory()) {
	        try {
	            // listFiles returns null when the directory cannot be read; the exception raised
	            // by children.length then lands in the catch and is only logged.
	            File[] children = dir.listFiles();
	            if (children.length > 0)
	            {
	            // For a plain file the recursive call does nothing, since isDirectory is false, so
	            // the file goes straight to delete.
	            for (int i = 0; i < children.length; i++) {
	            	// A subdirectory is emptied first, as File.delete fails on a non-empty one.
	            	deleteDir(children[i]);
	            	children[i].delete();
	        }
	            }
	        } catch (Exception e) {
	            // An exception stops the cleanup partway: files already deleted stay deleted and
	            // the rest remain.
	            Log.e("Cache", "failed cache clean");
	        } 
	    }
	}
 
 /**
  * Maps the clicked view's tag string to a store or web link; a tag matching none of the cases
  * leaves url empty, so nothing is opened.
  */
 public void downloadUrl(View v)
 {
 	
 	String url = "";
 	// The view must carry a tag, since equals is called on the result of getTag.
 	if (v.getTag().equals("hindisongshd"))
 		url = "market://details?id=com.Galtatix.hindisongshd";
 	else if (v.getTag().equals("tomjerry"))
 		url = "market://details?id=com.Galtatix.tomandjerry";
 	else if (v.getTag().equals("celltrackerpro"))
 		url = "market://details?id=com.smart_apps_era.cell_tracker_pro";
 	else if (v.getTag().equals("celltracker"))
 		url = "market://details?id=com.apps_era.remote_cell_tracker";
 	else if (v.getTag().equals("kannadamovies"))
 		url = "market://details?id=com.smart_apps_era.kannadamovies";
 	else if (v.getTag().equals("telgumovies"))
 		url = "market://details?id=com.smart_apps_era.telgumovies";
 	else if (v.getTag().equals("thieftrackerpro"))
 		url = "market://details?id=com.smart_apps_era.thief_tracker_pro";
 	else if (v.getTag().equals("thieftracker"))
 		url = "market://details?id=com.smart_apps_era.detect_unlock.app";
 	else if (v.getTag().equals("kannadasongshd"))
 		url = "market://details?id=com.Smart_apps_era.kannadasongshd";
 	else if (v.getTag().equals("hindimovieshd2"))
 		url = "market://details?id=com.Smart_apps_era.hindimovieshd2";
 	else if (v.getTag().equals("hindimovieshd"))
 		url = "market://details?id=com.Galtatix.hindimovieshd";
 	else if (v.getTag().equals("localcelltracker"))
 		url = "market://details?id=com.local_cell_tracker_pro";
 	else if (v.getTag().equals("amitabbachan"))
 		url = "market://details?id=com.Smart_apps.amitabhbachan";
 	else if (v.getTag().equals("url"))
 		url = "http://apps.example/apps.html";
 	
 	// Still empty only when no tag matched.
 	if (!url.equals(""))
 	{
	 	Intent goToMarket = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url));
	 	// If no app can handle the link, a toast is shown instead of crashing.
	 	try {
	 		startActivity(goToMarket);
	 	} catch (ActivityNotFoundException e) {
	 		Toast.makeText(mContext, "No app can open this link", Toast.LENGTH_SHORT).show();
	 	}
 	}
 }
 
}
