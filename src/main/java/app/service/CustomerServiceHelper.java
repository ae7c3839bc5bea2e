/*
 * Opens the feedback page by appending its route to the web base URL and passing it to Navigator
 * over the activity currently on top.
 */
package app.service;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;

import app.common.Navigator;
import app.config.AppConstants;

/**
 * Customer support: the H5 feedback page, opened over the screen on top.
 */
public class CustomerServiceHelper {

    private static final CustomerServiceHelper instance = new CustomerServiceHelper();

    public static CustomerServiceHelper getInstance() {
        return instance;
    }

    public void open() {
        Activity activity = ActivityUtils.getTopActivity();
        // With no activity on top, nothing opens and no error is raised.
        if (activity != null) {
            Navigator.openUrl(activity, AppConstants.WEB_BASE_URL + "#/feedback");
        }
    }
}
