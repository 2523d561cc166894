/*
 * Robolectric tests that launch JokeActivity and drive it through its buttons and the back key.
 * Each check reads the shown position and text, the position saved by Tools, the latest toast, the
 * started share intent or the latest alert dialog. The expected texts "笑话 N" assume the jokes
 * database holds that text at position N.
 */
package com.torvenix.qiushi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.adview.AdViewLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JokeActivityTest {

	/**
	 * setup runs create, start and resume, so the layout is measured and the launched activity
	 * already shows its starting joke.
	 */
	private JokeActivity launch() {
		return Robolectric.buildActivity(JokeActivity.class).setup().get();
	}

	/**
	 * Checking the preference too proves that each shown position has already been saved.
	 */
	private static void assertShows(JokeActivity activity, int pos) {
		assertEquals(pos + "/3894", ((TextView) activity.findViewById(R.id.txtPos)).getText().toString());
		assertEquals("笑话 " + pos, ((TextView) activity.findViewById(R.id.txtContext)).getText().toString());
		assertEquals(pos, Tools.getPosFromPreference(activity));
	}

	private static void click(JokeActivity activity, int id) {
		activity.findViewById(id).performClick();
	}

	@Test
	public void firstLaunchShowsJokeOneAndALaterLaunchResumes() {
		JokeActivity activity = launch();
		assertShows(activity, 1);
		LinearLayout adLayout = activity.findViewById(R.id.adLayout);
		assertTrue(adLayout.getChildAt(0) instanceof AdViewLayout);
		assertTrue(activity.findViewById(R.id.txtContext).getHeight() > 0);

		// A saved 3894 makes the next launch resume at the last joke, where next stays put and
		// shows a toast.
		Tools.savePosToPreference(activity, 3894);
		activity = launch();
		assertShows(activity, 3894);
		click(activity, R.id.btn_next);
		assertShows(activity, 3894);
		assertEquals("已经是最后一条了", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void nextAndPreviousMoveAndStopAtTheFirst() {
		JokeActivity activity = launch();
		click(activity, R.id.btn_next);
		assertShows(activity, 2);
		click(activity, R.id.btn_pre);
		assertShows(activity, 1);
		click(activity, R.id.btn_pre);
		assertShows(activity, 1);
		assertEquals("已经是第一条了", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareSendsTheJokeShown() {
		JokeActivity activity = launch();
		click(activity, R.id.btn_share);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("分享", send.getStringExtra(Intent.EXTRA_SUBJECT));
		// The shared text puts 《》, then \n\r, before the joke text.
		assertEquals("《》\n\r笑话 1", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void backAsksBeforeQuitting() {
		JokeActivity activity = launch();
		AlertDialog dialog = pressBack(activity);
		assertEquals("退出", shadowOf(dialog).getTitle().toString());
		assertEquals("确定退出了吗？", shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// The dialog posts its button handling to the main looper, so the looper is idled before
		// isFinishing is checked.
		ShadowLooper.idleMainLooper();
		assertFalse(activity.isFinishing());

		pressBack(activity).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(activity.isFinishing());
	}

	private static AlertDialog pressBack(JokeActivity activity) {
		// Only a key-down event is sent, and the activity reacts to it without a matching key-up.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		return ShadowAlertDialog.getLatestAlertDialog();
	}
}
