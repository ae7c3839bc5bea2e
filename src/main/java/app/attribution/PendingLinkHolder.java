/*
 * Holds one pending landing-page URL in a shared singleton: the tracker's save step writes it, and
 * getLink hands it out once and leaves an empty string behind.
 */
package app.attribution;

/**
 * 落地页链接的全局存储
 * <p>
 * 使用 {@link #getLink()} 读取后自动清空，避免重复消费。
 */
public class PendingLinkHolder {

    public static final PendingLinkHolder instance = new PendingLinkHolder();

    public static PendingLinkHolder getInstance() {
        return instance;
    }

    public String link = "";

    /**
     * 获取待打开的 URL，读取后自动清空（仅消费一次）
     */
    public String getLink() {
        String link = this.link;
        this.link = "";
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
