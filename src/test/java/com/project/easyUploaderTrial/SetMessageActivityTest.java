/*
 * Tests SetMessageActivity as reached from the launcher. Before each test, messages are reset,
 * Imgur gets two stored albums and Twitter none, and both sites are chosen so that "Next" yields
 * the intent the screen is built from. The tests cover row icons and album spinners, typing into
 * Constants.MESSAGES by site index, album choice saved both in ALBUMS_SELECTED and in preferences,
 * rebinding of a recycled row, and the checks Upload makes. They also cover the result the screen
 * returns and closing through Cancel or the back key.
 */
package com.project.easyUploaderTrial;

import static com.project.easyUploaderTrial.MainActivityTest.launch;
import static com.project.easyUploaderTrial.MainActivityTest.nextIntent;
import static com.project.easyUploaderTrial.MainActivityTest.pressActionItem;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import java.util.Arrays;
import java.util.TreeMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SetMessageActivityTest {

	private Intent intent;
	private SetMessageActivity screen;

	/** Imgur (with two stored albums) and Twitter chosen on the launcher, then Next. */
	@Before
	public void openFromLauncher() throws Exception {
		// MESSAGES is static and outlives each activity, so without this reset text typed in one
		// test would leak into hasMessages and the equality checks of another.
		Arrays.fill(Constants.MESSAGES, "");
		Activity main = launch();
		TreeMap<String, String> albums = new TreeMap<String, String>();
		albums.put("Trips", "12");
		albums.put("Cats", "7");
		// Cleared so Twitter's spinner holds only the default entry whatever an earlier test
		// stored.
		MyPreferences.getInstance(Constants.CONTEXT).clearAlbums("Twitter");
		MyPreferences.getInstance(Constants.CONTEXT).setAlbums("Imgur", albums);
		intent = nextIntent(main, Constants.IMGUR, Constants.TWITTER);
		screen = Robolectric.buildActivity(SetMessageActivity.class, intent).setup().get();
	}

	private View row(int position) {
		// Child 0 is the Imgur row and child 1 the Twitter row, following the index order of the
		// intent's lists.
		return screen.getListView().getChildAt(position);
	}

	private void type(int position, String text) {
		((EditText) row(position).findViewById(R.id.message)).setText(text);
	}

	@Test
	public void rowsShowIconAndAlbumsDefaultFirst() {
		assertEquals(2, screen.getListView().getChildCount());
		int[] icons = {R.drawable.imgur_icon, R.drawable.twitter_icon};
		for (int x = 0; x < icons.length; x++)
			assertEquals(icons[x], shadowOf(((ImageView) row(x).findViewById(R.id.icon)).getDrawable()).getCreatedFromResId());
		Spinner imgur = (Spinner) row(0).findViewById(R.id.albums);
		// Three entries: the default first, then the two album names in sorted order, Cats before
		// Trips.
		assertEquals(3, imgur.getCount());
		assertEquals(Arrays.asList("Default Album", "Cats", "Trips"),
				Arrays.asList(imgur.getItemAtPosition(0), imgur.getItemAtPosition(1), imgur.getItemAtPosition(2)));
		assertEquals(1, ((Spinner) row(1).findViewById(R.id.albums)).getCount());
	}

	@Test
	public void typingFillsMessagesOfTheRowsSite() {
		type(0, "Holiday");
		assertEquals("Holiday", Constants.MESSAGES[Constants.IMGUR]);
		// Here hasMessages turns true only once both rows hold text that is not just spaces.
		assertFalse(screen.hasMessages());
		type(1, "   ");
		assertFalse(screen.hasMessages());
		type(1, "A tweet");
		assertEquals("A tweet", Constants.MESSAGES[Constants.TWITTER]);
		assertTrue(screen.hasMessages());
	}

	@Test
	public void choosingAnAlbumStoresItsId() {
		((Spinner) row(0).findViewById(R.id.albums)).setSelection(2);
		// Spinner selection reaches its listener through a posted message, so the looper must run
		// before the check.
		ShadowLooper.idleMainLooper();
		assertEquals("12", Constants.ALBUMS_SELECTED[Constants.IMGUR]);
		assertEquals("12", MyPreferences.getInstance(Constants.CONTEXT).getSelectedAlbums()[Constants.IMGUR]);
	}

	@Test
	public void aRecycledRowServesItsNewSite() {
		type(0, "Holiday");
		// Handing Twitter's row in as convertView for position 0 rebinds that view to Imgur. It
		// now shows Imgur's message and three albums, and further writes go to Imgur.
		View recycled = screen.getListAdapter().getView(0, row(1), screen.getListView());
		assertEquals("Holiday", ((EditText) recycled.findViewById(R.id.message)).getText().toString());
		Spinner albums = (Spinner) recycled.findViewById(R.id.albums);
		assertEquals(3, albums.getCount());
		albums.setSelection(2);
		ShadowLooper.idleMainLooper();
		assertEquals("12", Constants.ALBUMS_SELECTED[Constants.IMGUR]);
		// Row 1 is the view just rebound, so this typing now updates IMGUR and leaves TWITTER
		// empty.
		type(1, "Trip");
		assertEquals("Trip", Constants.MESSAGES[Constants.IMGUR]);
		assertEquals("", Constants.MESSAGES[Constants.TWITTER]);
	}

	@Test
	public void uploadChecksTweetLengthThenConnection() {
		// One character over the limit: Upload refuses with a toast and the screen stays open.
		char[] tweet = new char[Constants.MAX_TWITTER + 1];
		Arrays.fill(tweet, 'a');
		type(1, new String(tweet));
		pressActionItem(screen, "Upload");
		assertEquals("Your tweet is too long", ShadowToast.getTextOfLatestToast());
		assertFalse(screen.isFinishing());

		// Exactly MAX_TWITTER characters pass the length check, so the next failure comes from the
		// connection check.
		type(1, new String(tweet, 0, Constants.MAX_TWITTER));
		ConnectivityManager cm = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
		// No active network makes the device count as offline.
		shadowOf(cm).setActiveNetworkInfo(null);
		pressActionItem(screen, "Upload");
		assertEquals(Constants.MESSAGE_CONNECTION, ShadowToast.getTextOfLatestToast());
		assertFalse(screen.isFinishing());
	}

	@Test
	public void uploadOnlineHandsBackTheLoggedInArray() {
		// With the network left connected, Upload finishes with RESULT_OK and returns the same
		// LOGGED_ARRAY the screen was started with.
		pressActionItem(screen, "Upload");
		assertTrue(screen.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
		assertArrayEquals(intent.getIntArrayExtra(Constants.LOGGED_ARRAY),
				shadowOf(screen).getResultIntent().getIntArrayExtra(Constants.LOGGED_ARRAY));
	}

	@Test
	public void cancelButtonAndBackKeyClose() {
		screen.findViewById(R.id.cancel).performClick();
		assertTrue(screen.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());

		// A second instance is needed because the first has already finished.
		SetMessageActivity other = Robolectric.buildActivity(SetMessageActivity.class, intent).setup().get();
		other.onBackPressed();
		assertTrue(other.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(other).getResultCode());
	}
}
