package com.project.easyUploaderTrial;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/** Starts the app as the launcher does: the activity its launcher intent names. */
	static Activity launch() throws Exception {
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.project.easyUploaderTrial");
		// The activity class comes from the manifest's launcher entry rather than being named
		// here, so the test also proves which screen the launcher opens.
		Class<? extends Activity> main = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() drives the activity through creation to visible, so the grid's children exist
		// for getChildAt.
		return Robolectric.buildActivity(main, launcher).setup().get();
	}

	/** Runs the listener of the action-bar item with the given title. */
	static void pressActionItem(Activity activity, String title) {
		RoboMenu menu = new RoboMenu(activity);
		// The options-panel callback reaches the activity's onCreateOptionsMenu, filling a fresh
		// menu on each call; a title matching no item clicks nothing.
		activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
		for (int i = 0; i < menu.size(); i++)
			if (title.contentEquals(menu.getItem(i).getTitle())) ((RoboMenuItem) menu.getItem(i)).click();
	}

	/** The intent MainActivity hands SetMessageActivity when the sites at these grid positions are chosen. */
	static Intent nextIntent(Activity main, int... positions) {
		GridView grid = (GridView) main.findViewById(R.id.grid);
		for (int position : positions)
			grid.performItemClick(grid.getChildAt(position), position, 0);
		pressActionItem(main, "Next");
		// Takes the most recent startActivityForResult call and fails unless it used request code
		// MESSAGE.
		ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(Constants.MESSAGE, started.requestCode);
		return started.intent;
	}

	@Test
	public void launcherShowsEverySiteAndNextHandsOnTheChosenOnes() throws Exception {
		Activity main = launch();
		assertTrue(main instanceof MainActivity);
		assertEquals(RuntimeEnvironment.getApplication(), Constants.CONTEXT);
		GridView grid = (GridView) main.findViewById(R.id.grid);
		assertEquals(Constants.NUM_SITES, grid.getChildCount());
		for (int x = 0; x < Constants.NUM_SITES; x++)
			assertEquals(Constants.INT_TO_STRING.get(x), ((TextView) grid.getChildAt(x).findViewById(R.id.textView1)).getText().toString());

		// Twitter is clicked before Imgur, yet the lists below come out in index order.
		Intent intent = nextIntent(main, Constants.TWITTER, Constants.IMGUR);
		assertTrue(grid.getChildAt(Constants.TWITTER).isActivated());
		assertFalse(grid.getChildAt(Constants.FACEBOOK).isActivated());
		assertEquals(SetMessageActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(Arrays.asList("Imgur", "Twitter"), intent.getStringArrayListExtra(Constants.SITES));
		assertEquals(Arrays.asList(R.drawable.imgur_icon, R.drawable.twitter_icon), intent.getIntegerArrayListExtra(Constants.ICONS));
		assertEquals(Arrays.asList(Constants.IMGUR, Constants.TWITTER), intent.getIntegerArrayListExtra(Constants.NUM));
		// Five entries, one per site: the two chosen indexes hold 1 and the rest hold 0.
		assertArrayEquals(new int[] {0, 1, 1, 0, 0}, intent.getIntArrayExtra(Constants.LOGGED_ARRAY));
	}

	@Test
	public void cellImageSizeFollowsScreenDensity() throws Exception {
		// The expected sizes fit one 100dp value scaled by density: 100 × 1.5 = 150 at hdpi and
		// 100 × 2 = 200 at xhdpi.
		RuntimeEnvironment.setQualifiers("hdpi");
		assertEquals(150, firstCellImage().getLayoutParams().width);
		RuntimeEnvironment.setQualifiers("xhdpi");
		assertEquals(200, firstCellImage().getLayoutParams().height);
	}

	private ImageView firstCellImage() throws Exception {
		// A new launch per call makes the cell inflate under the qualifiers just set.
		GridView grid = (GridView) launch().findViewById(R.id.grid);
		// A null convertView forces a freshly inflated cell rather than a reused one.
		View cell = grid.getAdapter().getView(0, null, grid);
		return (ImageView) cell.findViewById(R.id.imageView1);
	}
}
