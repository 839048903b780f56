/*
 * Tests the MyPreferences store got through getInstance with the application context. It covers
 * per-site login state, single string values, per-site album maps, a list of image paths and a
 * per-site array of chosen albums. Each test clears or sets the entries it reads, so values
 * written elsewhere do not change its result.
 */
package com.project.easyUploaderTrial;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyPreferencesTest {

	private MyPreferences prefs() {
		return MyPreferences.getInstance(RuntimeEnvironment.getApplication());
	}

	@Test
	public void loginStatePerSite() {
		MyPreferences prefs = prefs();
		// Cleared first so the null check does not depend on what an earlier test wrote.
		prefs.clearLoggedIn("Twitter");
		prefs.clearLoggedIn("Imgur");
		assertNull(prefs.getLoggedIn("Twitter"));
		assertFalse(prefs.getAllLoggedIn().contains("Twitter"));

		prefs.setLoggedIn("Twitter", Constants.LOGGED_IN);
		prefs.setLoggedIn("Imgur", Constants.LOGGED_OUT);
		// The getter returns an Integer, which is null for a site with no stored state, hence the
		// boxing here.
		assertEquals(Integer.valueOf(Constants.LOGGED_IN), prefs.getLoggedIn("Twitter"));
		assertEquals(Integer.valueOf(Constants.LOGGED_OUT), prefs.getLoggedIn("Imgur"));
		// Sites whose state is LOGGED_OUT still appear in getAllLoggedIn; only clearing removes
		// them.
		assertTrue(prefs.getAllLoggedIn().containsAll(Arrays.asList("Twitter", "Imgur")));

		prefs.clearLoggedIn("Twitter");
		assertNull(prefs.getLoggedIn("Twitter"));
		assertFalse(prefs.getAllLoggedIn().contains("Twitter"));
	}

	@Test
	public void storedValues() {
		MyPreferences prefs = prefs();
		prefs.setValue(Constants.TWITTER_TOKEN_KEY, "token");
		assertEquals("token", prefs.getValue(Constants.TWITTER_TOKEN_KEY));
		prefs.clearValue(Constants.TWITTER_TOKEN_KEY);
		assertNull(prefs.getValue(Constants.TWITTER_TOKEN_KEY));
	}

	@Test
	public void albumsOfASite() {
		MyPreferences prefs = prefs();
		TreeMap<String, String> albums = new TreeMap<String, String>();
		albums.put("Trips", "12");
		albums.put("Cats", "7");
		prefs.setAlbums("Facebook", albums);
		assertEquals(albums, prefs.getAlbums("Facebook"));
		// A site with nothing stored yields an empty map, not null.
		assertTrue(prefs.getAlbums("Tumblr").isEmpty());

		prefs.clearAlbums("Facebook");
		assertTrue(prefs.getAlbums("Facebook").isEmpty());
	}

	@Test
	public void imagePaths() {
		MyPreferences prefs = prefs();
		ArrayList<String> paths = new ArrayList<String>(Arrays.asList("/sdcard/a.jpg", "/sdcard/b.jpg"));
		prefs.setPaths(paths);
		// The path list comes back equal, in the order it was stored.
		assertEquals(paths, prefs.getPaths());

		prefs.clearPaths();
		assertTrue(prefs.getPaths().isEmpty());
	}

	@Test
	public void albumPickedPerSite() {
		MyPreferences prefs = prefs();
		prefs.setSelectedAlbums("Imgur", "7");
		prefs.setSelectedAlbums("Dropbox", "Photos");
		// The array is indexed by site number: Imgur's id lands at 1, Dropbox's at 4, and unset
		// sites stay null.
		assertArrayEquals(new String[] {null, "7", null, null, "Photos"}, prefs.getSelectedAlbums());

		prefs.clearSelectedAlbums();
		// After clearing, the array equals a fresh NUM_SITES-long array of nulls.
		assertArrayEquals(new String[Constants.NUM_SITES], prefs.getSelectedAlbums());
	}
}
