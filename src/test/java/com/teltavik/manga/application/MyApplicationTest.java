/*
 * Checks the Application that Robolectric creates from the manifest: that it is the app's own
 * class and that its onCreate ran.
 */
package com.teltavik.manga.application;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Application named in the manifest starts under Robolectric through its own onCreate. */
@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void manifestApplicationStarts() {
        Application app = RuntimeEnvironment.getApplication();
        assertSame(MyApplication.class, app.getClass());
        // The static app context and utilcode's Utils.getApp both return this same instance, which
        // shows that onCreate registered it with each of them.
        assertSame(app, MyApplication.getAppContext());
        assertSame(app, Utils.getApp());
        assertNotNull(((MyApplication) app).getViewModelStore());
        // Prints the class and package to standard output, where the test log shows them.
        System.out.println("Started " + app.getClass().getName() + " (" + app.getPackageName() + ")");
    }
}
