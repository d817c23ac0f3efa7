/*
 * Checks that the manifest's launcher intent resolves to Activity_Main under the YourApplication
 * application, and that the started screen shows visible Gallery, My Creation and Rate buttons.
 */
package com.Soltenia.Developer.photoeditor.NightPhotoEditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities.Activity_Main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherIntentOpensHomeWithItsButtons() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The application object Robolectric creates comes from the manifest's application class.
        assertTrue(context instanceof YourApplication);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class named by the launcher intent is loaded reflectively, as the system would.
        Class<? extends Activity> home = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        assertEquals(Activity_Main.class, home);
        Activity activity = Robolectric.buildActivity(home, launch).setup().get();
        // The ids and their expected labels pair up by index.
        int[] ids = {R.id.gallary, R.id.creation, R.id.rate};
        String[] words = {"Gallery", "My Creation", "Rate"};
        for (int i = 0; i < ids.length; i++) {
            TextView button = activity.findViewById(ids[i]);
            assertEquals(View.VISIBLE, button.getVisibility());
            // isShown also requires every ancestor to be visible, not only the button.
            assertTrue(button.isShown());
            assertEquals(words[i], button.getText().toString());
        }
    }
}
