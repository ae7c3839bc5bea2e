/*
 * Keeps the activity it was given in a public final field, where any holder of the helper can
 * reach it.
 */
package shared.reader.app.page.discover.readinglist.topic;

import android.app.Activity;

/**
 * Made by the reading-list page with its activity; nothing in the page reads it back yet.
 */
public class TopicListHelper {

    public final Activity activity;

    public TopicListHelper(Activity activity) {
        this.activity = activity;
    }
}
