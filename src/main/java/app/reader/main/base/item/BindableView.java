/*
 * Declares the single call a list cell receives to show its item.
 */
package app.reader.main.base.item;

/**
 * A list cell that shows one item.
 */
public interface BindableView<T> {
    void bindData(T data);
}
