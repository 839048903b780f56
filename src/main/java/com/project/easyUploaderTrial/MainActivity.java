/*
 * Shows every site as a grid cell with its name and icon, and starts SetMessageActivity for a
 * result with the sites the user checked when the action-bar "Next" item is pressed. onCreate sets
 * the shared Constants.CONTEXT and fills the grid from Constants' index-to-name and name-to-icon
 * maps. The menu listener later reads the checked positions from the grid field that onCreate
 * assigns.
 */
package com.project.easyUploaderTrial;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.widget.GridView;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.util.ArrayList;

public class MainActivity extends SherlockActivity {

	private GridView grid;

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		// Other code reads this shared static, for example
		// MyPreferences.getInstance(Constants.CONTEXT); the application context lets it outlive
		// this activity.
		Constants.CONTEXT = getApplicationContext();
		setContentView(R.layout.main);

		// Every site in index order, each with its icon
		ArrayList<String> sites = new ArrayList<String>();
		ArrayList<Integer> pictures = new ArrayList<Integer>();
		for(int x = 0; x < Constants.NUM_SITES; x++){
			String site = Constants.INT_TO_STRING.get(x);
			sites.add(site);
			pictures.add(Constants.STRING_TO_ICON.get(site));
		}

		grid = (GridView) findViewById(R.id.grid);
		grid.setAdapter(new ImageAdapter(this, sites, pictures));
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuItem item = menu.add("Next").setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener(){
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				// The chosen sites in grid order, as the parallel lists SetMessageActivity.getSites() reads
				ArrayList<String> sites = new ArrayList<String>();
				ArrayList<Integer> icons = new ArrayList<Integer>();
				ArrayList<Integer> num = new ArrayList<Integer>();
				// Indexed by site number and covering all sites, not just the chosen ones, so each
				// position gets LOGGED_IN or LOGGED_OUT.
				int[] loggedIn = new int[Constants.NUM_SITES];
				SparseBooleanArray checked = grid.getCheckedItemPositions();
				// Walking by index puts the lists in grid order, not click order: clicking Twitter
				// and then Imgur still yields Imgur, Twitter.
				for(int x = 0; x < Constants.NUM_SITES; x++){
					// Positions the user never touched are absent from the array, and get()
					// returns false for them.
					if(checked.get(x)){
						String site = Constants.INT_TO_STRING.get(x);
						sites.add(site);
						icons.add(Constants.STRING_TO_ICON.get(site));
						num.add(x);
						loggedIn[x] = Constants.LOGGED_IN;
					} else loggedIn[x] = Constants.LOGGED_OUT;
				}

				Intent i = new Intent(MainActivity.this, SetMessageActivity.class);
				i.putStringArrayListExtra(Constants.SITES, sites);
				i.putIntegerArrayListExtra(Constants.ICONS, icons);
				i.putIntegerArrayListExtra(Constants.NUM, num);
				i.putExtra(Constants.LOGGED_ARRAY, loggedIn);
				startActivityForResult(i, Constants.MESSAGE);
				return true;
			}});
		item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		return super.onCreateOptionsMenu(menu);
	}
}
