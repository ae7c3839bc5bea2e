/*
 * Declares the views and two layout variables of a book-info toolbar layout. The six AppCompat
 * views are fixed at construction. The setters for the click listener and the BookInfoViewModel
 * are abstract, leaving storage and rebinding to a concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.book.viewmodel.BookInfoViewModel;

public abstract class ToolbarBinding extends ViewDataBinding {
    // views
    public final androidx.appcompat.widget.AppCompatImageView ivCover;
    public final androidx.appcompat.widget.AppCompatImageView ivState;
    public final androidx.appcompat.widget.AppCompatTextView tvAuthorType;
    public final androidx.appcompat.widget.AppCompatTextView tvBookName;
    public final androidx.appcompat.widget.AppCompatTextView tvIntro;
    public final androidx.appcompat.widget.AppCompatTextView tvState;
    // variables
    public View.OnClickListener mClickListener;
    public BookInfoViewModel mViewModel;
    public ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView firstIconImage
        , androidx.appcompat.widget.AppCompatImageView secondIconImage
        , androidx.appcompat.widget.AppCompatTextView firstTextItem
        , androidx.appcompat.widget.AppCompatTextView secondTextItem
        , androidx.appcompat.widget.AppCompatTextView thirdTextItem
        , androidx.appcompat.widget.AppCompatTextView fourthTextItem
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The parameter names are positional: firstIconImage becomes ivCover, secondIconImage
        // becomes ivState, and the four text items become tvAuthorType, tvBookName, tvIntro and
        // tvState in order.
        this.ivCover = firstIconImage;
        this.ivState = secondIconImage;
        this.tvAuthorType = firstTextItem;
        this.tvBookName = secondTextItem;
        this.tvIntro = thirdTextItem;
        this.tvState = fourthTextItem;
    }
    // Methods
    public abstract void setClickListener(View.OnClickListener ClickListener);
    public abstract void setViewModel(BookInfoViewModel ViewModel);
}
