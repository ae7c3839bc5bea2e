/*
 * Downloads encrypted chapter files with OkDownload into a source cache folder, then decrypts and
 * inflates each one into a books folder under the same file name and announces the result as
 * EventBus sticky events. A single chapter goes handleNextTask → startChapterDownload →
 * listener.taskEnd → onTaskFinished → handleTaskEnd. A batch goes through handleTaskInBatch's
 * serial DownloadContext, and the items that fail there are written to the database by
 * saveUnfinishedTasks. handleUnCompletedTask reads those rows back and runs them through
 * downloadCacheTask. Values a task needs when it ends travel as its tags, and pendingChapters,
 * downloadContext, initOffset and allSize are state shared by these paths on the enum's one
 * instance.
 */
package com.teltavik.manga.base.cache;

import com.blankj.utilcode.util.Utils;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.teltavik.manga.base.common.BookDownloadedEvent;
import com.teltavik.manga.base.common.ChapterDownloadedEvent;
import com.teltavik.manga.base.common.EncryptUtils;
import com.teltavik.manga.base.db.NovelChapterDatabase;
import com.teltavik.manga.base.db.beans.ChapterDownLoadBean;
import app.common.SpUtils;
import com.teltavik.manga.base.util.DownloadUtils;
import com.teltavik.manga.base.util.PathUtils;
import com.teltavik.manga.page.novel.bean.ZipUrlBean;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.liulishuo.okdownload.DownloadContext;
import com.liulishuo.okdownload.DownloadContextListener;
import com.liulishuo.okdownload.DownloadListener;
import com.liulishuo.okdownload.DownloadTask;

import io.reactivex.Observable;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.Inflater;

/**
 * 书籍下载缓存
 */

public enum BookCacheManager {
    /**
     * Sole enum constant, so every caller shares the same pendingChapters map, downloadContext and
     * progress counters.
     */
    instance;
    public static final String TAG = "BookCacheManager";

    public static final String BOOK_PATH = "books_encrypt";
    public static final String BOOK_SOURCE_PATH = "encrypt-files_encrypt";

    /**
     * The same tag number is given to addTag when a task is built and to getTag when it ends. Tags must stay
     * distinct, and the type stored under each must match the later cast: String for book id, long
     * for crc, int for chapter and encryptVersion.
     */
    public static final int TAG_KEY = 1;
    public static final int TAG_PATH = 2;
    public static final int TAG_URL = 3;
    public static final int TAG_NAME = 4;
    public static final int TAG_BOOK_ID = 5;
    /**
     * Holds the caller's chapterId string; handleTaskEnd compares it with "book_download" to pick
     * the whole-book progress branch over the per-chapter event branch.
     */
    public static final int TAG_TYPE = 6;
    public static final int TAG_CHAPTER = 7;
    public static final int TAG_CRC = 8;
    /**
     * Keeps the undecoded unzip code so saveUnfinishedTasks can store it, whereas TAG_KEY holds
     * the key already decoded by EncryptUtils.decryptKey.
     */
    public static final int TAG_UNZIP_CODE = 9;
    public static final int TAG_ENCRYPT_VERSION = 10;

    BookCacheManager() {
    }

    /**
     * Set by each batch method to the context it builds; it stays null until one of them has run,
     * and handleTaskEnd calls stop() on it.
     */
    public DownloadContext downloadContext = null;


    /**
     * Count of finished "book_download" files, raised by handleTaskEnd and compared with allSize;
     * both are public and no shown code resets them.
     */
    public int initOffset = 0;
    public int allSize = 1;

    /**
     * Written by handleTaskInBatch only; nothing shown reads it.
     */
    public String mBookId = "0";

    /** Chapter files (by path) that startChapterDownload has queued, each with the requests (chapterId) that came while on its way. */
    public final Map<String, List<String>> pendingChapters = new HashMap<>();


    /**
     * 单个文件下载
     *
     * @param url        地址
     * @param code       密钥
     * @param path       书籍路径
     * @param bookSource 书籍缓存文件夹
     */
    public void downSingleFile(String url, final String chapterName,
                               String bookId, String chapterId,
                               String path, final String code,
                               final File bookSource, final File books) {
        // DownloadUtils.downloadFile blocks, so it runs on the io scheduler; a null result emits
        // nothing, so no decrypt or event follows it.
        Observable.create(emitter -> {
            try {
                File f = DownloadUtils.downloadFile(Utils.getApp(),
                        url, bookSource, books);
                if (f == null) return;
                emitter.onNext(f);
            } catch (Exception e) {
                emitter.onError(e);
                e.printStackTrace();
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(file -> {
                            // Runs on the main thread, so the decrypt in postSingleFileResult
                            // happens there too.
                            postSingleFileResult(path, code, url,
                                    chapterName, bookId, chapterId, file);
                        },
                        Throwable::printStackTrace,
                        () -> {
                        });
    }

    /**
     * Decrypts the fetched cache file into path and posts a ChapterDownloadedEvent without a
     * chapter number, unlike the other chapter events.
     */
    private void postSingleFileResult(String path, String code, String url,
                                      String name, String bookId, String chapterId,
                                      Object cacheFile) throws Exception {
        File f = new File(path);
        decryptToFile((File) cacheFile, f, code);
        org.greenrobot.eventbus.EventBus.getDefault().postSticky(new ChapterDownloadedEvent(
                url, name, bookId, f.getAbsolutePath(), chapterId));
    }


    /**
     * 批量下载
     */
    public void downloadCacheTask(List<ChapterDownLoadBean> tasks) {
        // Null or empty input returns before any folder is made or event is posted.
        if (ObjectUtils.isEmpty(tasks)) return;
        String path = getBooksDirectory();
        String sourcePath = getBookSourcesDirectory();
        File book = new File(path);
        File source = new File(sourcePath);
        // mkdir creates only the last folder level, so these calls rely on the parent that
        // PathUtils.getDirPath returns already existing.
        if (!book.exists()) book.mkdir();
        if (!source.exists()) source.mkdir();
        // The queue set gives every bound task the source folder as its parent, so downloads land
        // in the encrypted cache next to files the loop checks.
        DownloadContext.QueueSet downBuilder = new DownloadContext.QueueSet();
        downBuilder.setParentPathFile(source);
        // Progress callbacks for the queue fire at most every 3000 ms; the tasks themselves use 60
        // ms.
        downBuilder.setMinIntervalMillisCallbackProcess(3000);
        // With false, OkDownload fetches again even if its records mark the file as already
        // completed.
        downBuilder.setPassIfAlreadyCompleted(false);
        DownloadContext.Builder queue = downBuilder.commit();

        // Walks the list from last to first, so tasks are bound in reverse list order.
        for (int i = tasks.size() - 1; i >= 0; i--) {
            ChapterDownLoadBean task = tasks.get(i);
            // Same name is used in both folders, which is how a decrypted file in books is matched
            // to its encrypted copy in the cache.
            String fileNames = nameToFileName(task.name, String.valueOf(task.bookId), task.chapter);
            File book_inner_file = new File(path, fileNames);

            /**
             * 在books目录下找到文件,剔除下载列表
             */
            if (book_inner_file.exists()) {
                // A decrypted copy already exists, so no key is decoded and nothing is queued;
                // this path posts no event for it.
                continue;
            }

            String code;
            // encryptVersion 1 picks one decryptKey constant; every other value, including 0,
            // picks the other.
            if (task.encryptVersion == 1) {
                code = EncryptUtils.decryptKey(task.unzipCode, "UNZIP_KEY_V1_PLACEHOLDER");
            } else {
                code = EncryptUtils.decryptKey(task.unzipCode, "UNZIP_KEY_PLACEHOLDER");
            }


            File book_encrypt_file = new File(sourcePath, fileNames);
            long crc = task.crc;

            /**
             *
             * 在缓存文件找到之后,解压出单章节文件到books文件下面
             */
            if (book_encrypt_file.exists() && checkFileIntegrity(crc, book_encrypt_file)) {
                // A cached file whose CRC matches is decrypted at once instead of downloaded; a
                // mismatch falls through and it is fetched again.
                decryptToFile(book_encrypt_file, book_inner_file, code);
                continue;
            }

            // The stored url is URL-decoded for the request, while TAG_URL keeps the undecoded
            // form for saving and events.
            DownloadTask.Builder builder = new DownloadTask.Builder(
                    EncodeUtils.urlDecode(task.url), source);
            builder.setFilename(fileNames);
            builder.setMinIntervalMillisCallbackProcess(60);
            builder.setPassIfAlreadyCompleted(false);
            DownloadTask item = builder.build();
            // No TAG_TYPE is set here, and this queue's own taskEnd decrypts directly rather than
            // going through handleTaskEnd.
            item.addTag(TAG_KEY, code);
            item.addTag(TAG_PATH, book_inner_file.getAbsolutePath());
            item.addTag(TAG_URL, task.url);
            item.addTag(TAG_NAME, task.name);//章节名称
            item.addTag(TAG_BOOK_ID, String.valueOf(task.bookId));
            item.addTag(TAG_CRC, task.crc);
            item.addTag(TAG_CHAPTER, task.chapter);
            item.addTag(TAG_UNZIP_CODE, task.unzipCode);
            item.addTag(TAG_ENCRYPT_VERSION, task.encryptVersion);
            // Binding adds the task to the context built below; cancel() is called on it right
            // after binding.
            queue.bindSetTask(item);
            item.cancel();
        }

        queue.setListener(new DownloadContextListener() {
            @Override
            public void taskEnd(DownloadContext task, DownloadTask item,
                          EndCause cause, Exception realCause, int currentCount) {
                // Only completed tasks are decrypted; other end causes leave their cache file as
                // it is and post nothing.
                if (cause == EndCause.COMPLETED) {
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    File sourceFile = item.getFile();//缓存的文件
                    // Decrypted output goes to the books path stored when the task was built, not
                    // to a path rebuilt from the name.
                    String path = (String) item.getTag(TAG_PATH);//书籍的文件
                    File book = new File(path);
                    String decrypt = (String) item.getTag(TAG_KEY);//解密秘钥
                    decryptToFile(sourceFile, book, decrypt);
                }
            }

            @Override
            public void queueEnd(DownloadContext task) {
                // Posted when the queue ends, whatever the causes of its tasks, and followed by
                // the database call.
                org.greenrobot.eventbus.EventBus.getDefault().postSticky("BOOK_BATCH_DOWNLOADED");
                removeAllTaskFromDatabase();//全部下载完之后,清除本地下载记录
            }
        });

        // A queue where every item was skipped or decrypted has no tasks, so neither the
        // downloading event nor the start happens.
        downloadContext = queue.build();
        if (!ObjectUtils.isEmpty(downloadContext.getTasks())) {
            org.greenrobot.eventbus.EventBus.getDefault().postSticky("BOOK_BATCH_DOWNLOADING");
            // Serial start runs the bound tasks one after another; a null listener means only the
            // context listener set above sees their ends.
            downloadContext.startOnSerial(null);
        }

    }

    /**
     * Builds bookId-chapter-encodedName, e.g. bookId "12" and chapter 3 give "12-3-" followed by
     * EncryptUtils.encodeName(name).
     */
    public String nameToFileName(String name, String bookId, int chapter) {
        StringBuilder s = new StringBuilder(bookId);
        s.append("-");
        s.append(chapter);
        s.append("-");
        s.append(EncryptUtils.encodeName(name));
        return s.toString();
    }

    /**
     * 下载
     * 先判断文件是否下载
     * 如果下载了先解密保存 , 如下载则下载完后再解密保存
     */
    public void handleNextTask(String bookId, ZipUrlBean item, String chapterId) {
        // startChapterDownload touches the file system and may decrypt, so it is moved to the io
        // scheduler; its exceptions are only printed.
        io.reactivex.Completable.fromAction(() -> startChapterDownload(item, bookId, chapterId))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(() -> { }, Throwable::printStackTrace);
    }

    public void handleUnCompletedTask() {
        // Loads every saved row off the main thread, then hands the list to resumeTasks on the
        // main thread.
        Observable.fromCallable(() -> NovelChapterDatabase.getInstance().chapterDao().getAll()
        ).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    resumeTasks(list);
                }, error -> error.printStackTrace());
    }

    /**
     * 批量下载
     *
     * @param items
     * @param bookId
     * @param chapterId
     */
    public void handleTaskInBatch(List<ZipUrlBean> items, String bookId, String chapterId) {

        // Stores the book id in the shared field before the queue is built.
        mBookId = bookId;

        String path = getBooksDirectory();//解密文件
        String sourcePath = getBookSourcesDirectory();//加密文件缓存目录
        File book = new File(path);
        File source = new File(sourcePath);
        if (!book.exists()) book.mkdir();
        if (!source.exists()) source.mkdir();
        DownloadContext.QueueSet downBuilder = new DownloadContext.QueueSet();
        downBuilder.setParentPathFile(source);
        downBuilder.setMinIntervalMillisCallbackProcess(3000);
        downBuilder.setPassIfAlreadyCompleted(false);
        DownloadContext.Builder queue = downBuilder.commit();

        // Same reverse walk and skip rules as downloadCacheTask, but each skipped or locally
        // decrypted chapter posts a ChapterDownloadedEvent carrying the caller's chapterId.
        for (int i = items.size() - 1; i >= 0; i--) {

            LogUtils.d(TAG + "chapter", "chapter" + items.get(i).getChapter());

            ZipUrlBean item = items.get(i);
            String fileNames = nameToFileName(item.getName(), bookId, item.getChapter());
            File book_inner_file = new File(path, fileNames);

            /**
             * 在books目录下 找到文件,直接在缓存通知里面更新之后 ,剔除下载列表
             */
            if (book_inner_file.exists()) {
                // The chapter is answered from the existing decrypted file; this event is built
                // without the chapter number.
                org.greenrobot.eventbus.EventBus.getDefault().postSticky(new ChapterDownloadedEvent(
                        item.getUrl(), item.getName(), bookId, book_inner_file.getAbsolutePath(), chapterId));
                continue;
            }

            String code;
            // Key choice matches the other builders: version 1 uses one constant, anything else
            // the other.
            if (item.getEncryptVersion() == 1) {
                code = EncryptUtils.decryptKey(item.getUnzipCode(), "UNZIP_KEY_V1_PLACEHOLDER");
            } else {
                code = EncryptUtils.decryptKey(item.getUnzipCode(), "UNZIP_KEY_PLACEHOLDER");
            }


            File book_encrypt_file = new File(sourcePath, fileNames);
            long crc = item.getCrc();

            /**
             *
             * 在缓存文件找到之后,解压出单章节文件到books文件下面
             */
            if (book_encrypt_file.exists() && checkFileIntegrity(crc, book_encrypt_file)) {
                // Decrypts the matching cached file and announces it with the chapter number, so
                // no download is queued for it.
                decryptToFile(book_encrypt_file, book_inner_file, code);
                org.greenrobot.eventbus.EventBus.getDefault().postSticky(new ChapterDownloadedEvent(
                        item.getUrl(), item.getName(), bookId, book_inner_file.getAbsolutePath(), chapterId, item.getChapter()));
                continue;
            }

            // Tasks here get no priority, unlike the single-chapter path that sets 999.
            DownloadTask.Builder builder = new DownloadTask.Builder(
                    EncodeUtils.urlDecode(item.getUrl()), source);
            builder.setFilename(fileNames);
            builder.setMinIntervalMillisCallbackProcess(60);
            builder.setPassIfAlreadyCompleted(false);
            DownloadTask task = builder.build();
            task.addTag(TAG_KEY, code);
            task.addTag(TAG_PATH, book_inner_file.getAbsolutePath());
            task.addTag(TAG_URL, item.getUrl());
            task.addTag(TAG_NAME, item.getName());//章节名称
            task.addTag(TAG_BOOK_ID, bookId);
            // The caller's chapterId rides on the task; if it is "book_download", handleTaskEnd
            // counts the file toward initOffset instead of posting a chapter event.
            task.addTag(TAG_TYPE, chapterId);
            task.addTag(TAG_CRC, item.getCrc());
            task.addTag(TAG_CHAPTER, item.getChapter());
            task.addTag(TAG_UNZIP_CODE, item.getUnzipCode());
            task.addTag(TAG_ENCRYPT_VERSION, item.getEncryptVersion());
            queue.bindSetTask(task);
            task.cancel();
        }
        /**
         * 依次下载操作监听器
         */
        final List<DownloadTask> unfinished = new ArrayList<>();
        // The listener fills unfinished as tasks end and reads it once in queueEnd, so saving
        // waits until the whole queue is done.
        queue.setListener(new DownloadContextListener() {
            @Override
            public void taskEnd(DownloadContext task, DownloadTask item, EndCause cause, Exception realCause, int currentCount) {
                // Every end cause other than COMPLETED, such as an error or a cancel, sends the
                // task to the list saved for later resumption.
                if (cause != EndCause.COMPLETED) {
                    //未下载完成的队列
                    unfinished.add(item);
                } else {
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // Completed tasks go through onTaskFinished, which moves the decrypt and event
                    // posting onto the io scheduler.
                    onTaskFinished(item, cause);
                }
            }

            @Override
            public void queueEnd(DownloadContext task) {
                org.greenrobot.eventbus.EventBus.getDefault().postSticky("BOOK_BATCH_DOWNLOADED");
                // Only tasks that did not complete are written, so handleUnCompletedTask can
                // re-queue them via downloadCacheTask.
                saveUnfinishedTasks(unfinished);
            }
        });
        // Each batch call replaces downloadContext. The stop() call in handleTaskEnd therefore acts
        // on the most recent batch.
        downloadContext = queue.build();
        // If every chapter was already on disk, no downloading event is posted and nothing starts.
        if (!ObjectUtils.isEmpty(downloadContext.getTasks())) {
            org.greenrobot.eventbus.EventBus.getDefault().postSticky("BOOK_BATCH_DOWNLOADING");
            downloadContext.startOnSerial(null);
        }
    }

    /**
     * 将未下载完成的队列保存到数据库中
     */
    public final void saveUnfinishedTasks(List<DownloadTask> unfinished) {
        // Null or empty lists return without touching the database.
        if (ObjectUtils.isEmpty(unfinished)) return;
        List<ChapterDownLoadBean> list = new ArrayList<>();
        for (int i = 0; i < unfinished.size(); i++) {
            DownloadTask task = unfinished.get(i);
            ChapterDownLoadBean bean = new ChapterDownLoadBean();
            // Turns each task's tags back into a row; the book id string must parse as an int, and
            // the casts need the boxed types the builders stored (Long, Integer).
            bean.bookId = Integer.parseInt((String) task.getTag(TAG_BOOK_ID));
            bean.crc = (long) task.getTag(TAG_CRC);
            bean.chapter = (int) task.getTag(TAG_CHAPTER);
            bean.name = (String) task.getTag(TAG_NAME);
            bean.unzipCode = (String) task.getTag(TAG_UNZIP_CODE);
            bean.url = (String) task.getTag(TAG_URL);
            bean.encryptVersion = (int) task.getTag(TAG_ENCRYPT_VERSION);
            list.add(bean);
        }
        // The insert runs on the io scheduler; its result is ignored and errors are only printed.
        Observable.fromCallable(() -> NovelChapterDatabase.getInstance().chapterDao().insert(list)
        ).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(s -> {
                }, error -> error.printStackTrace());
    }

    public void removeAllTaskFromDatabase() {
        // Runs the DAO's count() on the io scheduler; the result that reaches the main thread is
        // dropped and errors are only printed.
        Observable.fromCallable(() -> NovelChapterDatabase.getInstance().chapterDao().count()
        ).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(r -> {
                }, error -> error.printStackTrace());
    }

    /**
     * Saved rows go back through downloadCacheTask, which skips chapters already decrypted or
     * cached with a good CRC.
     */
    private void resumeTasks(List<ChapterDownLoadBean> tasks) throws Exception {
        downloadCacheTask(tasks);
    }

    /**
     * Attached only to single-chapter tasks through enqueue in startChapterDownload; batch tasks
     * use the context listeners instead.
     */
    private DownloadListener listener = new DownloadListener() {
        @Override
        public void taskStart(DownloadTask task) {

        }

        @Override
        public void fetchStart(DownloadTask task, int blockIndex, long requestContentLength) {

        }

        @Override
        public void connectTrialEnd(DownloadTask task, int responseCode, Map<String, List<String>> responseHeaderFields) {

        }

        @Override
        public void downloadFromBeginning(DownloadTask task, com.liulishuo.okdownload.core.breakpoint.BreakpointInfo info, ResumeFailedCause cause) {

        }

        @Override
        public void connectEnd(DownloadTask task, int statusCode, int requestContentLength, Map<String, List<String>> responseHeaderFields) {

        }

        @Override
        public void downloadFromBreakpoint(DownloadTask task, com.liulishuo.okdownload.core.breakpoint.BreakpointInfo info) {

        }

        @Override
        public void connectTrialStart(DownloadTask task, Map<String, List<String>> requestHeaderFields) {

        }

        @Override
        public void fetchProgress(DownloadTask task, int blockIndex, long increaseBytes) {

        }

        @Override
        public void taskEnd(DownloadTask task, EndCause cause, Exception realCause) {
            // This is the only listener callback that does work. It sends completed single-chapter
            // tasks into the same end handling as batch items; others only end the wait.
            if (cause != EndCause.COMPLETED) {
                // Removes the pending entry so that a later request for the same chapter queues a
                // new download; the waiting requests get no event here.
                endPending((String) task.getTag(TAG_PATH));
                return;
            }
            onTaskFinished(task, cause);
        }

        @Override
        public void fetchEnd(DownloadTask task, int blockIndex, long currentOffset) {

        }

        @Override
        public void connectStart(DownloadTask task, int responseCode, Map<String, List<String>> responseHeaderFields) {

        }
    };

    /**
     * 启动下载
     *
     * @param item
     * @param bookId
     * @param chapterId
     * @throws Exception
     */
    private synchronized void startChapterDownload(ZipUrlBean item, String bookId, String chapterId) throws Exception {
        String code;//解密密钥
        // Same key choice as the batch paths: version 1 uses one constant, every other value the
        // other.
        if (item.getEncryptVersion() == 1) {
            code = EncryptUtils.decryptKey(item.getUnzipCode(), "UNZIP_KEY_V1_PLACEHOLDER");
        } else {
            code = EncryptUtils.decryptKey(item.getUnzipCode(), "UNZIP_KEY_PLACEHOLDER");
        }
        String path = getBooksDirectory();//解密文件
        String sourcePath = getBookSourcesDirectory();//加密文件缓存目录
        File book = new File(path);
        File source = new File(sourcePath);
        if (!book.exists()) book.mkdir();
        if (!source.exists()) source.mkdir();

        // The books-folder path of this name is the key of pendingChapters, so two requests for
        // one chapter meet on the same entry.
        String fileName = nameToFileName(item.getName(), bookId, item.getChapter());
        File book_inner_file = new File(path, fileName);

        // Already on its way (e.g. book detail's prefetch when the reader opens): answered when that download ends.
        List<String> waiting = pendingChapters.get(book_inner_file.getAbsolutePath());
        // A second request records only its chapterId; handleTaskEnd later posts one event per
        // recorded id with the same file.
        if (waiting != null) {
            waiting.add(chapterId);
            return;
        }

        /**
         * 在books目录下 找到文件,直接在缓存通知里面更新之后 ,剔除下载列表
         */
        if (book_inner_file.exists()) {
            // A decrypted file already on disk answers the request at once, with no pending entry
            // created.
            org.greenrobot.eventbus.EventBus.getDefault().postSticky(new ChapterDownloadedEvent(
                    item.getUrl(), item.getName(), bookId, book_inner_file.getAbsolutePath(),
                    chapterId, item.getChapter()));
            return;
        }


        File book_encrypt_file = new File(sourcePath, fileName);
        long crc = item.getCrc();

        /**
         *
         * 在缓存文件找到之后,解压出单章节文件到books文件下面
         */
        if (book_encrypt_file.exists() && checkFileIntegrity(crc, book_encrypt_file)) {
            // A cached file with a matching CRC is decrypted here on the calling thread and
            // announced without a download.
            decryptToFile(book_encrypt_file, book_inner_file, code);
            org.greenrobot.eventbus.EventBus.getDefault().postSticky(new ChapterDownloadedEvent(
                    item.getUrl(), item.getName(), bookId, book_inner_file.getAbsolutePath(),
                    chapterId, item.getChapter()));
            return;
        }


        // No TAG_CRC or TAG_UNZIP_CODE is set on these tasks, so only handleTaskEnd's tags are
        // present for them.
        DownloadTask.Builder builder = new DownloadTask.Builder(
                EncodeUtils.urlDecode(item.getUrl()), source);
        builder.setFilename(fileName);
        // Priority 999 lets OkDownload's dispatcher place this chapter ahead of lower-priority
        // tasks.
        builder.setPriority(999);//优先级
        builder.setMinIntervalMillisCallbackProcess(200);//回调间隔
        builder.setPassIfAlreadyCompleted(false);
        DownloadTask task = builder.build();
        task.addTag(TAG_KEY, code);
        task.addTag(TAG_PATH, book_inner_file.getAbsolutePath());//书籍解密文件
        task.addTag(TAG_URL, item.getUrl());
        task.addTag(TAG_NAME, item.getName());//章节名称
        task.addTag(TAG_BOOK_ID, bookId);
        task.addTag(TAG_TYPE, chapterId);
        task.addTag(TAG_CHAPTER, item.getChapter());
        task.addTag(TAG_ENCRYPT_VERSION, item.getEncryptVersion());
        // The empty waiting list is put before enqueue, so a request arriving while the download
        // runs finds it and joins it.
        pendingChapters.put(book_inner_file.getAbsolutePath(), new ArrayList<>());
        // The shared listener receives the end of this task; a completed end reaches
        // handleTaskEnd, any other cause only clears the entry.
        task.enqueue(listener);

    }


    /**
     * Called from both the batch context listener and the single-task listener, so both kinds of
     * completed download share handleTaskEnd.
     */
    public final void onTaskFinished(DownloadTask task, EndCause cause) {
        io.reactivex.Completable.fromAction(() -> handleTaskEnd(task, cause))
                .subscribeOn((io.reactivex.schedulers.Schedulers.io()))
                .subscribe(() -> { }, Throwable::printStackTrace);
    }

    /**
     * Takes the same lock as startChapterDownload; a path with no entry, such as a batch task,
     * yields an empty list so callers can loop without a null check.
     */
    private synchronized List<String> endPending(String path) {
        List<String> waiting = pendingChapters.remove(path);
        return waiting == null ? new ArrayList<>() : waiting;
    }


    /**
     * Decrypts a finished task's cache file into its books path, clears its pending entry, then
     * either advances whole-book progress or posts one chapter event per waiting request.
     */
    private void handleTaskEnd(DownloadTask task, EndCause cause) throws Exception {
        // handle task end
        File cacheFile = task.getFile();//缓存的文件
        // Every task reaching here must carry TAG_PATH; the cast and File constructor use it
        // without a null check.
        File bookFile = new File((String) task.getTag(TAG_PATH));//书籍的文件
        String downloadUrl = (String) task.getTag(TAG_URL);//下载章节路径
        String chapterName = (String) task.getTag(TAG_NAME);//章节名称
        String bookId = (String) task.getTag((TAG_BOOK_ID));//书籍id
        // Batch tasks from handleTaskInBatch and single tasks both set TAG_TYPE; tasks from
        // downloadCacheTask never reach here.
        String chapterId = (String) task.getTag(TAG_TYPE);
        // For "book_download" the chapter tag is not read and 0 is used; otherwise the Integer tag
        // is unboxed, e.g. a tag of 7 gives chapter 7.
        int chapter = "book_download".equals(chapterId) ? 0 : (int) task.getTag(TAG_CHAPTER);

        String decrypt = (String) task.getTag(TAG_KEY);//解密秘钥
        List<String> waiting;
        try {
            // decryptToFile catches IOException itself, so the finally below matters when
            // something else is thrown.
            decryptToFile(cacheFile, bookFile, decrypt);
        } finally {
            // a failed decrypt ends the wait too, so the next request for this chapter queues it again
            waiting = endPending(bookFile.getAbsolutePath());
        }

        // The progress branch runs only when the decrypted file exists, so a decrypt that wrote
        // nothing does not raise initOffset.
        if ("book_download".equals(chapterId)) {
            if (bookFile.exists()) {
                initOffset = initOffset + 1;
                // With allSize 20, the 20th finished file makes initOffset 20 and
                // downloadContext.stop() runs. downloadContext is null until a batch method has run.
                // The allSize > 0 check keeps a zero total from ever matching.
                if (allSize > 0 && initOffset == allSize) {
                    downloadContext.stop();
                }
                LogUtils.d(TAG, "batch taskEnd" + initOffset + "status:" + cause);
                // Saves the running count under a per-book key, e.g. bookId "12" stores initOffset
                // under "download_progress12".
                SpUtils.put("download_progress" + bookId, initOffset);
                org.greenrobot.eventbus.EventBus.getDefault().postSticky(new BookDownloadedEvent(downloadUrl, chapterName, bookId, bookFile.getAbsolutePath(),
                        chapterId, initOffset, allSize));
            }
        } else {
            // The request that started the download is answered first, then one more event per
            // chapterId that joined while it ran.
            org.greenrobot.eventbus.EventBus.getDefault().postSticky(new ChapterDownloadedEvent(
                    downloadUrl, chapterName, bookId, bookFile.getAbsolutePath(), chapterId, chapter));
            // Every waiter gets the same url, name, file path and chapter as the first request;
            // only the chapterId differs.
            for (String other : waiting) {
                org.greenrobot.eventbus.EventBus.getDefault().postSticky(new ChapterDownloadedEvent(
                        downloadUrl, chapterName, bookId, bookFile.getAbsolutePath(), other, chapter));
            }
        }
    }

    /**
     * Reads the whole file into memory and compares EncryptUtils.crc of those bytes with the
     * expected value from the server item.
     */
    public boolean checkFileIntegrity(long crc, File cacheFile) {
        long currentFileCrc = EncryptUtils.crc(FileIOUtils.readFile2BytesByStream(cacheFile));
        return currentFileCrc == crc;
    }

    /**
     * 解压缩
     *
     * @param data
     * @return
     */
    public static byte[] decompress(byte[] data) {
        byte[] output;
        // reset() clears any state before the single setInput, so the whole array is the only
        // input this Inflater gets.
        Inflater decompresser = new Inflater();
        decompresser.reset();
        decompresser.setInput(data);
        // Output starts sized to the compressed length and grows as inflated chunks of up to 1024
        // bytes are written.
        ByteArrayOutputStream o = new ByteArrayOutputStream(data.length);
        try {
            byte[] buf = new byte[1024];
            while (!decompresser.finished()) {
                int i = decompresser.inflate(buf);
                // Zero bytes out while the Inflater wants more input or a dictionary means the
                // data cannot finish, so it throws instead of looping forever.
                if (i == 0 && (decompresser.needsInput() || decompresser.needsDictionary())) {
                    throw new IOException("incomplete deflate data");
                }
                o.write(buf, 0, i);
            }
            output = o.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure, including that incomplete-data throw, the input is returned
            // unchanged, so data that is not deflated passes through as is.
            output = data;
        } finally {
            try {
                o.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // end() releases the Inflater's native memory; it runs after the try on both the success
        // and failure paths.
        decompresser.end();
        return output;
    }


    /**
     * 解密并解压保存
     *
     * @param input
     * @param out
     * @param code
     */
    public final void decryptToFile(File input, File out, String code) {
        // Reads the whole encrypted file into one array sized from its length, with a single read
        // call.
        int file_size = (int) input.length();
        byte[] buffer = new byte[file_size];
        BufferedInputStream bis = null;
        BufferedWriter writer = null;
        try {
            bis = new BufferedInputStream(new FileInputStream(input));
            bis.read(buffer, 0, file_size);
            byte[] encrypt = EncryptUtils.decryptBytes(code, buffer);
            // Decrypted bytes are inflated next; if inflating fails, decompress returns the
            // decrypted bytes unchanged and they are written as they are.
            byte[] data = decompress(encrypt);
            writer = new BufferedWriter(new FileWriter(out));
            // Bytes are decoded as UTF-8 into a String, then written through FileWriter, which
            // encodes with the platform's default charset.
            writer.write(new String(data, "UTF-8"));
            // The encrypted cache file is deleted only when decrypt, inflate and write all return
            // without an exception; on IOException it stays for a later CRC check.
            input.delete();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (writer != null) {
                    writer.flush();
                    writer.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                if (bis != null) {
                    bis.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Decrypted chapters live here; the same relative name is used in the encrypted cache folder
     * below.
     */
    public String getBooksDirectory() {
        return PathUtils.getDirPath(Utils.getApp(), BOOK_PATH);
    }

    /**
     * Downloads land here first, as the parent folder given to every DownloadTask and queue set.
     */
    public String getBookSourcesDirectory() {
        return PathUtils.getDirPath(Utils.getApp(), BOOK_SOURCE_PATH);
    }
}
