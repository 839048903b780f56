/*
 * Shows the sites passed in the launching intent as rows where the user types a message per site,
 * then hands control back to the caller. The intent must carry parallel icon, name and number
 * lists plus a logged-in int array. Messages are not kept here: the adapter's text watchers write
 * them into the shared Constants.MESSAGES array, which the checks below read. The Upload action
 * checks the tweet length, then connectivity, and only then returns RESULT_OK with the logged-in
 * array echoed back. Cancel returns RESULT_CANCELED.
 */
package com.project.easyUploaderTrial;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockListActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.util.ArrayList;

public class SetMessageActivity extends SherlockListActivity {
	
	private SetMessageActivity instance;
	private ArrayList<MySite> list;
	private int[] loggedIn;
	private Toast notif;
	private MyPreferences prefs; 
	
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.set_message);
		prefs = MyPreferences.getInstance(Constants.CONTEXT);
		list = getSites();
		instance = this;
		
		Intent i = getIntent();
		// This activity never reads the array; it is passed back unchanged in the upload result.
		// getExtras must not be null here.
		loggedIn = i.getExtras().getIntArray(Constants.LOGGED_ARRAY);
		
		ListAdapter adapter = new SiteAdapter(this , list);
		setListAdapter(adapter);
	}

	
	public void onCancel(View v){
		// An empty intent is enough, since the caller only needs RESULT_CANCELED to tell this
		// apart from an upload.
		Intent i = new Intent();
		setResult(RESULT_CANCELED, i);
		finish();
	}
	
	@Override
	public void onBackPressed(){
		finish();
	}
	
	
	/**
	 * Returns false at the first listed site whose message is blank after trimming, and returns
	 * true for an empty list. Each site number must be a valid index into MESSAGES.
	 */
	public boolean hasMessages(){
		for(MySite m: list){
			if(Constants.MESSAGES[m.getNum()].trim().length() == 0) return false;
		}
		return true;
	}
	
	
	// The tweet is stored at Twitter's index of the messages
	public boolean twitterHasCorrectLength(){
		// An absent or empty tweet counts as valid, so sites without Twitter are never blocked.
		// Otherwise a message exactly MAX_TWITTER characters long still passes.
		if(Constants.MESSAGES[Constants.TWITTER] == null || Constants.MESSAGES[Constants.TWITTER].length() == 0) return true;
		return Constants.MESSAGES[Constants.TWITTER].length() <= Constants.MAX_TWITTER;
	}

	
	public void displayAlert(String title, String message){
		// Cancelling the previous toast makes repeated alerts replace each other rather than queue
		// up.
		if(notif != null) notif.cancel();
		notif = Toast.makeText(instance, message, Toast.LENGTH_LONG);
		notif.show();
	}
	
	
	
	public ArrayList<MySite> getSites(){
		ArrayList<MySite> list = new ArrayList<MySite>();

		Bundle extras = this.getIntent().getExtras();
		ArrayList<Integer> icons = extras.getIntegerArrayList(Constants.ICONS);
		ArrayList<String> sites = extras.getStringArrayList(Constants.SITES);
		ArrayList<Integer> num = extras.getIntegerArrayList(Constants.NUM);
		
		// Entry x of each list describes one site. The loop runs over the size of icons, so sites
		// and num must be at least that long.
		for(int x = 0; x < icons.size(); x++){
			list.add(new MySite(sites.get(x), icons.get(x), num.get(x)));
		}

		return list;
	}
	
	
	
	public boolean isOnline() {
	    ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo netInfo = cm.getActiveNetworkInfo();
	    // A network that is still connecting counts as online. No active network gives false.
	    if (netInfo != null && netInfo.isConnectedOrConnecting()) {
	        return true;
	    }
	    return false;
	}
	


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuItem item = menu.add("Upload").setIcon(R.drawable.upload).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener(){
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				// Length is checked before connectivity. The result is set and the activity
				// finished only when both pass.
				if(SetMessageActivity.this.twitterHasCorrectLength()){
					if(!SetMessageActivity.this.isOnline()){
						SetMessageActivity.this.displayAlert("Error", Constants.MESSAGE_CONNECTION);
					} else{
						Intent i = new Intent();
						Bundle b = new Bundle();
						b.putIntArray(Constants.LOGGED_ARRAY, SetMessageActivity.this.loggedIn);
						i.putExtras(b);
						setResult(RESULT_OK, i);
						finish();
					}
				}else SetMessageActivity.this.displayAlert("Warning", "Your tweet is too long");
				return true;
			}});
		item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		return super.onCreateOptionsMenu(menu);
	}
}
