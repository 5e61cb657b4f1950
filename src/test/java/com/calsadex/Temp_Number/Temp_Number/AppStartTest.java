/*
 * Follows the launch path. It checks that the manifest's launcher intent names
 * ModernSplashActivity and runs the splash until it starts another activity. It then builds
 * MainActivity from that very intent and checks its title, its tiles and its slides.
 * TestBackend.get() is called before anything starts.
 */
package com.calsadex.Temp_Number.Temp_Number;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.calsadex.Temp_Number.Temp_Number.activity.MainActivity;
import com.obtetra.getusanumbers.ModernSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start job: the launcher opens the splash, then (no stored session) the Home tab. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherShowsSplashThenHomeWithSlidesAndTiles() {
        TestBackend.get();
        Application app = ApplicationProvider.getApplicationContext();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("the manifest names a launcher", launch);
        assertEquals(ModernSplashActivity.class.getName(), launch.getComponent().getClassName());

        ModernSplashActivity splash = Robolectric.buildActivity(ModernSplashActivity.class, launch).setup().get();
        // The splash starts the next screen asynchronously, so this polls instead of checking at
        // once. The peek leaves the intent queued for getNextStartedActivity below.
        TestBackend.waitUntil("the splash to open the next screen",
                () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // MainActivity is built from the captured intent, so any extras the splash set reach it as
        // in a real start.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TextView title = main.findViewById(R.id.mainTitle);
        assertEquals("Hello!", title.getText().toString());
        GridView tiles = main.findViewById(R.id.gridview);
        assertEquals(9, tiles.getAdapter().getCount());
        ViewPager slides = main.findViewById(R.id.viewPagerMain);
        // The slides arrive from the backend after setup, so the adapter stays null until the
        // reply is handled. The wait ends there, and only at least one slide is then required.
        TestBackend.waitUntil("the slides from api/slides", () -> slides.getAdapter() != null);
        assertTrue(slides.getAdapter().getCount() > 0);
    }
}
