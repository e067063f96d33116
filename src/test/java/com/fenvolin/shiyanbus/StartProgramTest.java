package com.fenvolin.shiyanbus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.fenvolin.basemodule.utils.CacheDataUtil;
import com.fenvolin.serviceHall.Hall;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

/**
 * The program's start, as Android does it: the manifest's Application, then the manifest's launcher activity, against
 * the server stand-in. On a first run it taps on as a person does (the guide's last page, then "not now" on the
 * consent screen); the next start shows the open-screen ad that it cached. Also the README's start command: it
 * prints the activity on screen and saves its picture as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgramTest {

    @After
    public void tearDown() {
        Screens.resetRouter();
    }

    @Test
    public void programStartsAndShowsItsFirstScreen() throws Exception {
        Server.standIn();
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = Screens.open(launcher);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.vp_guide).getVisibility());
        for (Activity next = Screens.next(); ; next = Screens.next()) {
            if (next == null) next = goOn(screen);
            if (next == null) break;
            screen = next;
        }
        assertNotNull("the program opened no screen", screen);
        File picture = Screens.savePicture(screen, "start-screen");
        System.out.println("On screen: " + screen.getClass().getName() + " (picture: " + picture.getPath() + ")");
        // The start cached the server's open-screen ad: the next start shows it.
        Hall.waitFor("the open-screen ad", () -> CacheDataUtil.INSTANCE.getOpenAdInfo() != null);
        Screens.open(launcher);
        assertEquals(AdInfoActivity.class.getName(), Hall.started().getComponent().getClassName());
    }

    /** Taps what a person taps to go on from a first-run screen; the screen that opens then, or null. */
    private static Activity goOn(Activity screen) {
        ViewPager guide = screen.findViewById(R.id.vp_guide);
        if (guide != null && guide.getVisibility() == View.VISIBLE) {
            guide.setCurrentItem(guide.getAdapter().getCount() - 1, false);
            ShadowLooper.idleMainLooper();
            for (int i = 0; i < guide.getChildCount(); i++) {
                View button = guide.getChildAt(i).findViewById(R.id.btn_confirm_open);
                if (button.getVisibility() == View.VISIBLE) button.performClick();
            }
            assertTrue(screen.isFinishing());
        } else if (screen instanceof RequestPermissionsActivity) {
            screen.findViewById(R.id.tv_cancel).performClick();
        }
        return Screens.next();
    }
}
