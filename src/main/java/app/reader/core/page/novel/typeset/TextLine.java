/*
 * Holds one laid-out line as three final fields set once in the constructor, so a line never
 * changes after it is made; the getters return the same values the public fields already expose.
 */
package app.reader.core.page.novel.typeset;

/**
 * One laid-out line of a page: its text, the y of its top inside the page's text view, and its
 * kind (PageTextStyle.LINE_TEXT or LINE_TITLE), which picks the paint it is drawn with.
 */
public class TextLine {

    public final String textContent;
    public final float top;
    public final int lineAttribute;

    public TextLine(String textContent, float top, int lineAttribute) {
        this.textContent = textContent;
        this.top = top;
        this.lineAttribute = lineAttribute;
    }

    public String getTextContent() {
        return textContent;
    }

    public float getTop() {
        return top;
    }

    public int getLineAttribute() {
        return lineAttribute;
    }
}
