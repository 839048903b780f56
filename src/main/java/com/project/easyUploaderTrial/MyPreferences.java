/*
 * Wraps the default SharedPreferences in a single shared instance, and every write is committed at
 * once through one shared editor. Lists are stored as numbered keys, such as "Paths0" and
 * "Paths1", and read back until the first missing index. Album lists are pairs of
 * "<prefix>Albums<i>" and "<prefix>Id<i>". setPaths and setAlbums only write indices up to the new
 * list's length, so a longer old list keeps its higher entries until the matching clear method is
 * called first. Login state is an int under "<site>Selected".
 */
package com.project.easyUploaderTrial;

import static com.project.easyUploaderTrial.Constants.ALBUMS_STRING;
import static com.project.easyUploaderTrial.Constants.DEFAULT;
import static com.project.easyUploaderTrial.Constants.ID_STRING;
import static com.project.easyUploaderTrial.Constants.INT_TO_STRING;
import static com.project.easyUploaderTrial.Constants.LOGGED_IN;
import static com.project.easyUploaderTrial.Constants.LOGGED_OUT;
import static com.project.easyUploaderTrial.Constants.NUM_SITES;
import static com.project.easyUploaderTrial.Constants.PATHS;
import static com.project.easyUploaderTrial.Constants.SELECTED_ALBUM;
import static com.project.easyUploaderTrial.Constants.SELECTED_STRING;
import static com.project.easyUploaderTrial.Constants.STRING_TO_ICON;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

public class MyPreferences {

	/**
	 * prefs and editor are static and reused for every write, so all callers share one pending
	 * edit.
	 */
	private static MyPreferences instance = null;
	private static SharedPreferences prefs;
	private static SharedPreferences.Editor editor;

	protected MyPreferences(Context context) {   
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
		editor = prefs.edit();  
	}

	/**
	 * The context is used only on the first call; later calls return the existing instance and
	 * ignore their argument.
	 */
	public static MyPreferences getInstance(Context context) {
		if (instance == null) {
			instance = new MyPreferences(context);
		} 
		return instance;
	}

	public void setLoggedIn(String service, int value) {
		editor.putInt(service + SELECTED_STRING , value);
		editor.commit();
	}
	
	public void setValue(String service, String value) {
		editor.putString(service, value);
		editor.commit();
	}

	/**
	 * Returns null when no state was ever stored, which keeps "never set" apart from a stored 0
	 * (LOGGED_OUT).
	 */
	public Integer getLoggedIn(String service) {
		if (!prefs.contains(service + SELECTED_STRING))
			return null;
		return prefs.getInt(service + SELECTED_STRING, 0);
	}
	
	public String getValue(String accessType) {
		return prefs.getString(accessType, null);
	}

	/**
	 * Writes each name/id pair at the next index in the TreeMap's ascending key order.
	 * {"B":"2","A":"1"} becomes Albums0="A", Id0="1", Albums1="B", Id1="2".
	 */
	public void setAlbums(String serviceAlbums, TreeMap<String, String> albums) {
		int count = 0;
		for (String s: albums.keySet()) {
			editor.putString(serviceAlbums + ALBUMS_STRING + count, s);
			editor.putString(serviceAlbums + ID_STRING + count, albums.get(s));
			count++;
		}

		editor.commit();
	}

	public void setPaths(ArrayList<String> paths) {
		int count = 0;
		for (String s: paths) {
			editor.putString(PATHS+ count, s);
			count++;
		}

		editor.commit();
	}

	public void setSelectedAlbums(String service, String album) {
		editor.putString(SELECTED_ALBUM + service, album);
		editor.commit();
	}

	/**
	 * Slot i holds the album stored for the site whose constant is i, e.g. slot 1 reads "Selected
	 * AlbumImgur". A slot is null where nothing was stored.
	 */
	public String[] getSelectedAlbums() {
		String[] arr = new String[NUM_SITES];

		for (int i = 0; i < arr.length; i++) {
			arr[i] = prefs.getString(SELECTED_ALBUM + INT_TO_STRING.get(i), null);
		}

		return arr;
	}

	public ArrayList<String> getPaths() {
		ArrayList<String> list = new ArrayList<String>();
		int count = 0;

		// Stops at the first missing index, so a gap hides every path after it.
		while (prefs.contains(PATHS + count)) {
			list.add(prefs.getString(PATHS + count, null));
			count++;
		}
		return list;
	}

	public Map<String, String> getAlbums(String serviceAlbums) {
		TreeMap<String, String> map = new TreeMap<String, String>();
		int count = 0;

		// Ends at the first index where either the name or the id is missing. The result is a
		// TreeMap, so it comes back sorted by album name.
		while (true) {
			String key = prefs.getString(serviceAlbums + ALBUMS_STRING + count, null);
			String value = prefs.getString(serviceAlbums + ID_STRING  + count, null);
			if (key == null || value == null)
				break;

			map.put(key, value);
			count++;
		}
		return map;
	}
	
	/**
	 * Adds a site when its stored int is 0 or 1, so logged-out sites are included too. Sites with
	 * nothing stored fall back to DEFAULT and are left out.
	 */
	public TreeSet<String> getAllLoggedIn() {
		TreeSet<String> set = new TreeSet<String>();
		for (String s: STRING_TO_ICON.keySet()) {
			int val = prefs.getInt(s + SELECTED_STRING, DEFAULT);
			if (val == LOGGED_IN || val == LOGGED_OUT)
				set.add(s);
		}
		
		return set;
	}

	public void clearSelectedAlbums() {
		for (int i = 0; i < NUM_SITES; i++) {
			editor.remove(SELECTED_ALBUM + INT_TO_STRING.get(i));
		}

		editor.commit();
	}

	public void clearPaths() {
		int count = 0;
		// contains reads the committed values, and the removals queued on the editor do not change
		// them before commit. So the loop runs up to the first missing index.
		while (prefs.contains(PATHS + count)) {
			editor.remove(PATHS + count);
			count++;
		}
		editor.commit();
	}
	
	public void clearValue(String key) {
		editor.remove(key);
		editor.commit();
	}
	
	public void clearLoggedIn(String service) {
		editor.remove(service + SELECTED_STRING);
		editor.commit();
	}

	public void clearAlbums(String serviceAlbums) {
		int count = 0;

		// Stops at the first missing name key, removing the matching id key at each index along
		// the way.
		while (prefs.contains(serviceAlbums + ALBUMS_STRING + count)) {
			editor.remove(serviceAlbums + ALBUMS_STRING + count);
			editor.remove(serviceAlbums + ID_STRING  + count);
			count++;
		}
		editor.commit();
	}

}
