/*
 * Starts the activity that the manifest's launcher intent names, with nothing saved on the phone,
 * and checks that it hands off to LoginActivity and that the login screen comes up.
 */
package com.pririvel.pinche;

import android.app.Activity;
import android.content.Intent;

import com.pririvel.pinche.activitys.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A1: the manifest's launcher, with no user saved, opens the login screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherOpensLoginWhenNoUserIsSaved() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // The launcher intent is taken from the package manager, so the test follows whatever
        // activity the manifest marks as launcher rather than a fixed class.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> main = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(main, launch).setup().get();

        // The first activity the launcher screen started is the one checked.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        Activity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        // The phone field being shown proves that LoginActivity's layout was set up.
        assertTrue(login.findViewById(R.id.login_phone_id).isShown());
    }
}
