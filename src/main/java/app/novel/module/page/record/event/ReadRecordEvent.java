/*
 * A plain holder; needRefresh stays false unless the sender sets it.
 */
package app.novel.module.page.record.event;

/**
 * The local read records changed; needRefresh asks the history screen to reload.
 */
public class ReadRecordEvent {
    public boolean needRefresh;
}
