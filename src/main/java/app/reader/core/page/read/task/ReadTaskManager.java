/*
 * Counts today's reading time and reports progress through the steps the server defines to one
 * listener. register loads the day's record and fetches the steps; onTasksLoaded sorts them,
 * reports the first state and only then lets onSecond report. resumeReading and pauseReading start
 * and stop a one-second tick on the main looper, and each tick adds one to pendingReadTime.
 * updateDuration folds pending seconds into readRecord and stores it; getReadTime sums both, and
 * currentTask and previousNeedTime compare that sum with the ascending step list.
 */
package app.reader.core.page.read.task;

import android.os.Handler;
import android.os.Looper;

import com.teltavik.manga.base.beans.CommonBeanWrapper;
import com.teltavik.manga.base.network.response.HttpResponse;
import com.teltavik.manga.page.novel.bean.ReadTaskBean;

import api.service.ApiManager;
import app.common.SpUtils;
import app.reader.core.page.novel.chapter.ChapterItem;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The daily reading-time task. The steps (taskList, each a total reading time in seconds and its
 * award) come from the server; the time read today is counted here, a second at a time while
 * reading, and kept in SpUtils for the day. Seconds counted since the last updateDuration are
 * pendingReadTime; updateDuration adds them to readRecord. Everything runs on the main thread.
 */
public class ReadTaskManager {

    /**
     * SpUtils keys for the day the stored time belongs to and for that time in seconds; loadRecord
     * restores the time only when the stored day equals today.
     */
    public static final String KEY_DAY = "read_task_day";
    public static final String KEY_TIME = "read_task_time";

    public interface TaskListener {
        /**
         * The state when the task list is known: the time read today and the step being worked on.
         */
        void onTaskTick(long currentSeconds, ReadTaskBean bean);

        /**
         * Every step is reached.
         */
        void onTaskFinished();

        /**
         * Each counted second: the time read today, the step being worked on and the time of the
         * step before it (0 for the first).
         */
        void onTaskProgressUpdate(long readTime, ReadTaskBean bean, int minRead);
    }

    /**
     * The time read on one day, in seconds.
     */
    public static class ReadRecord {
        public String day;
        public int todayReadTime;

        public int getTodayReadTime() {
            return todayReadTime;
        }
    }

    /**
     * Volatile so the double-checked creation in getInstance never hands another thread a partly
     * built object.
     */
    private static volatile ReadTaskManager instance;

    /**
     * Replaced whole by onTasksLoaded, sorted by need time ascending; empty until the first
     * accepted response.
     */
    public List<ReadTaskBean> taskList = new ArrayList<>();
    public ReadRecord readRecord;
    /**
     * Seconds counted but not yet stored; only updateDuration resets it to 0.
     */
    public int pendingReadTime;

    public TaskListener taskListener;
    public boolean reading;
    /**
     * Gates per-second progress and completeTask; set false by register and release, and true only
     * after a step list has loaded.
     */
    public boolean started;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One Runnable instance, so removeCallbacks in pauseReading can find and cancel the posted
     * tick.
     */
    public final Runnable tick = this::onSecond;

    public static ReadTaskManager getInstance() {
        if (instance == null) {
            synchronized (ReadTaskManager.class) {
                if (instance == null) {
                    instance = new ReadTaskManager();
                }
            }
        }
        return instance;
    }

    /**
     * Loads today's record and asks the server for the steps; the listener hears the state once
     * they arrive.
     */
    public void register() {
        // Reset first so no progress is reported against an older step list while the new one
        // loads.
        started = false;
        loadRecord();
        ApiManager.getInstance().getService().getReadTasks()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onTasksLoaded, Throwable::printStackTrace);
    }

    /**
     * Stops counting, keeps the time counted and forgets the listener.
     */
    public void release() {
        // Pausing before storing keeps a late tick from adding a second after the time is saved.
        pauseReading();
        updateDuration(null);
        taskListener = null;
        started = false;
    }

    public void setTaskListener(TaskListener taskListener) {
        this.taskListener = taskListener;
    }

    public void resumeReading() {
        // The guard keeps repeated calls from posting a second chain of ticks, which would count
        // two seconds for every real one.
        if (!reading) {
            reading = true;
            handler.postDelayed(tick, 1000);
        }
    }

    public void pauseReading() {
        reading = false;
        handler.removeCallbacks(tick);
    }

    /**
     * Adds the seconds counted so far to today's record and stores it; the page being read is
     * not needed for that.
     */
    public void updateDuration(ChapterItem chapterItem) {
        loadRecord();
        readRecord.todayReadTime += pendingReadTime;
        pendingReadTime = 0;
        SpUtils.put(KEY_DAY, readRecord.day);
        SpUtils.put(KEY_TIME, readRecord.todayReadTime);
    }

    /**
     * Tells the listener when every step has been reached.
     */
    public void completeTask() {
        // currentTask returns null only when today's read time is past every step's need time.
        if (started && taskListener != null && !taskList.isEmpty() && currentTask() == null) {
            taskListener.onTaskFinished();
        }
    }

    public long getReadTime() {
        loadRecord();
        return readRecord.todayReadTime + pendingReadTime;
    }

    private void onTasksLoaded(HttpResponse<CommonBeanWrapper<ReadTaskBean>> response) {
        // A code other than 0 or 200, or missing items, returns before started is set, so nothing
        // is reported per second after this registration.
        if ((response.getCode() != 0 && response.getCode() != 200) || response.getData() == null || response.getData().items == null) {
            return;
        }
        List<ReadTaskBean> tasks = new ArrayList<>(response.getData().items);
        // currentTask and previousNeedTime both need ascending order; Integer.compare avoids the
        // overflow a subtraction could give.
        Collections.sort(tasks, (a, b) -> Integer.compare(a.getNeedTime(), b.getNeedTime()));
        taskList = tasks;
        if (taskListener != null && !tasks.isEmpty()) {
            ReadTaskBean current = currentTask();
            if (current == null) {
                taskListener.onTaskFinished();
            } else {
                taskListener.onTaskTick(getReadTime(), current);
            }
        }
        // progress follows only after what the listener posted for the first state has run
        handler.post(() -> started = true);
    }

    private void onSecond() {
        // A tick already dequeued when pauseReading ran does nothing and posts no further tick.
        if (!reading) {
            return;
        }
        pendingReadTime++;
        if (started && taskListener != null && !taskList.isEmpty()) {
            ReadTaskBean current = currentTask();
            if (current == null) {
                taskListener.onTaskFinished();
            } else {
                // Example: steps 600, 1800 and 3600 with 1200 seconds read give current 1800 and
                // previous 600.
                taskListener.onTaskProgressUpdate(getReadTime(), current, previousNeedTime(current));
            }
        }
        handler.postDelayed(tick, 1000);
    }

    /**
     * The first step whose time is not yet passed, or null when all are.
     */
    private ReadTaskBean currentTask() {
        // A read time equal to a need time still counts as working on that step: at exactly 600
        // seconds the step of 600 is returned.
        long readTime = getReadTime();
        for (ReadTaskBean task : taskList) {
            if (task.getNeedTime() >= readTime) {
                return task;
            }
        }
        return null;
    }

    private int previousNeedTime(ReadTaskBean task) {
        int previous = 0;
        for (ReadTaskBean other : taskList) {
            // Matches by identity; the loop keeps the need time of the step just before the given
            // one, or 0 when it is first.
            if (other == task) {
                break;
            }
            previous = other.getNeedTime();
        }
        return previous;
    }

    /**
     * Reads today's record; a record of an earlier day starts again from 0.
     */
    private void loadRecord() {
        // Uses the default time zone; Locale.US keeps the digits stable so the stored day compares
        // equal to today's string.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        if (readRecord == null || !today.equals(readRecord.day)) {
            readRecord = new ReadRecord();
            readRecord.day = today;
            // A time stored for another day is ignored, so a new day starts counting at 0.
            if (today.equals(SpUtils.getString(KEY_DAY, ""))) {
                readRecord.todayReadTime = SpUtils.getInt(KEY_TIME, 0);
            }
        }
    }
}
