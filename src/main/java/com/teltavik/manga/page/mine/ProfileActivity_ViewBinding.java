/*
 * Connects the profile screen's views to the fields of a ProfileActivity and sends clicks on the
 * gender, birthday, head and save views to its onClick. The constructor looks each view up by id
 * in source and casts it to the field's type. It also keeps the clickable views in its own fields
 * so that unbind can detach their listeners. Every lookup is required, so a layout lacking one of
 * these ids fails in the constructor. unbind clears every field and listener it set, and a second
 * call throws.
 */
package com.teltavik.manga.page.mine;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltavik.manga.R;

public class ProfileActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is how a repeated unbind is detected.
     */
    public ProfileActivity target;

    /**
     * Kept only so that unbind can remove the click listener of this view.
     */
    public View viewHead;

    public View viewGender;

    public View viewBirthday;

    public View viewSave;

    public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
        this.target = target;

        // Reused for each clickable view in turn, because such a view both fills a field and gets
        // a listener.
        View view;
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", AppCompatImageView.class);
        target.tvId = Utils.findRequiredViewAsType(source, R.id.tvId, "field 'tvId'", AppCompatTextView.class);
        target.etNickName = Utils.findRequiredViewAsType(source, R.id.etNickName, "field 'etNickName'", AppCompatEditText.class);
        target.tvHintNickName = Utils.findRequiredViewAsType(source, R.id.tvHintNickName, "field 'tvHintNickName'", AppCompatTextView.class);
        // tvGender is both a field and a click source, so it is found once as a plain View and
        // then cast.
        view = Utils.findRequiredView(source, R.id.tvGender, "field 'tvGender' and method 'onClick'");
        target.tvGender = Utils.castView(view, R.id.tvGender, "field 'tvGender'", AppCompatTextView.class);
        viewGender = view;
        // DebouncingOnClickListener ignores a second click that arrives before its posted
        // re-enable runs, so a double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All four listeners call the same target.onClick and pass the view that was
                // clicked.
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvBirthday, "field 'tvBirthday' and method 'onClick'");
        target.tvBirthday = Utils.castView(view, R.id.tvBirthday, "field 'tvBirthday'", AppCompatTextView.class);
        viewBirthday = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.scScrollView = Utils.findRequiredViewAsType(source, R.id.scScrollView, "field 'scScrollView'", ScrollView.class);
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", AppCompatEditText.class);
        target.tvHintEmail = Utils.findRequiredViewAsType(source, R.id.tvHintEmail, "field 'tvHintEmail'", AppCompatTextView.class);
        target.tvEmailAddress = Utils.findRequiredViewAsType(source, R.id.tvEmailAddress, "field 'tvEmailAddress'", AppCompatTextView.class);
        // clHead and tvSave have no field on the target; only their listeners are bound.
        view = Utils.findRequiredView(source, R.id.clHead, "method 'onClick'");
        viewHead = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSave, "method 'onClick'");
        viewSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read into a local before the field is cleared, so the nulling below can
        // still reach it.
        ProfileActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the target's view fields drops its references to views of the unbound layout.
        target.ivHead = null;
        target.tvId = null;
        target.etNickName = null;
        target.tvHintNickName = null;
        target.tvGender = null;
        target.tvBirthday = null;
        target.scScrollView = null;
        target.etEmail = null;
        target.tvHintEmail = null;
        target.tvEmailAddress = null;

        // Listeners are removed before the references are dropped. These fields are non-null here
        // because the constructor either set all of them or threw.
        viewHead.setOnClickListener(null);
        viewHead = null;
        viewGender.setOnClickListener(null);
        viewGender = null;
        viewBirthday.setOnClickListener(null);
        viewBirthday = null;
        viewSave.setOnClickListener(null);
        viewSave = null;
    }
}
