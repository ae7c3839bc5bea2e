/*
 * Holds one method, apply, which ignores its start page and throws.
 */
package app.reader.model;

public class PlaceholderStub {

    public void apply(int startPage) {
        // 始终抛出 NullPointerException
        throw null;
    }

}
