/*
 * Drives the app chooser activity under Robolectric against fake apps registered in the shadow
 * package manager. chooser() builds the request with a namespace and a title, started() pops the
 * next activity start, and each test checks which package was launched and whether the chooser
 * finished. A third test covers LivePicker with and without a resolvable live wallpaper chooser.
 */
package com.sytanor.earthmusicecology_search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChooserTest {

	Application app = RuntimeEnvironment.getApplication();

	/**
	 * Registers both the activity and a MAIN/LAUNCHER filter, so queries for launchable activities
	 * find the package.
	 */
	void installLauncherApp(String pkg) {
		ComponentName main = new ComponentName(pkg, pkg + ".Main");
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
	}

	Intent chooser() {
		return new Intent(app, ChooserAcivity.class).putExtra("namespace", new String[] { "example.music" }).putExtra("title", "Pick a player");
	}

	String started() {
		Intent intent = shadowOf(app).getNextStartedActivity();
		// Each call consumes one recorded start and returns null when none is left.
		return intent == null ? null : intent.getComponent().getPackageName();
	}

	@Test
	public void listsMatchesAndRemembersTickedChoice() throws Exception {
		installLauncherApp("org.example.music.one");
		installLauncherApp("org.example.music.two");
		installLauncherApp("org.example.video");

		ChooserAcivity activity = Robolectric.buildActivity(ChooserAcivity.class, chooser()).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.app_listview);
		// Only the two packages under the namespace are listed; the video package is left out.
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("Pick a player", ((TextView) activity.findViewById(R.id.titleView)).getText().toString());

		// Ticking use_default before picking makes the choice remembered.
		activity.findViewById(R.id.use_default).performClick();
		assertTrue(activity.checkbox.isChecked());
		// populateItems creates the row views, which performItemClick needs.
		shadowOf(list).populateItems();
		String second = ((cn.zg.graph.libs.AppcationInfo) list.getAdapter().getItem(1)).getPname();
		shadowOf(list).performItemClick(1);
		assertEquals(second, started());

		// next time the remembered app starts directly
		activity = Robolectric.buildActivity(ChooserAcivity.class, chooser()).setup().get();
		assertEquals(second, started());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void oneMatchStartsAtOnce() {
		// With a single match, the chooser launches that app directly and finishes.
		installLauncherApp("org.example.music.only");
		ChooserAcivity activity = Robolectric.buildActivity(ChooserAcivity.class, chooser()).setup().get();
		assertEquals("org.example.music.only", started());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void livePickerOpensChooserWithToastAndCloses() {
		LivePicker picker = Robolectric.buildActivity(LivePicker.class).setup().get();
		// With nothing registered for the chooser action, no activity starts, but the picker still
		// finishes.
		assertNull(shadowOf(app).getNextStartedActivity());
		assertTrue(picker.isFinishing());

		Intent choose = new Intent("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");
		// An empty ResolveInfo is enough to make the chooser intent resolvable.
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(choose, new android.content.pm.ResolveInfo());
		picker = Robolectric.buildActivity(LivePicker.class).setup().get();
		assertEquals(choose.getAction(), shadowOf(app).getNextStartedActivity().getAction());
		assertEquals("Choose a live wallpaper from the list.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		assertTrue(picker.isFinishing());
	}
}
