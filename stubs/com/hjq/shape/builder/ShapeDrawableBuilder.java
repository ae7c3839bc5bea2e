/* Stand-in for hjq ShapeView's ShapeDrawableBuilder (JitPack-only, not served here): builds a view's
   background shape (fill colour, corner radii, stroke, rectangle or oval) and sets it with
   intoBackground. It reads the ShapeView layout attributes (shape_solidColor, shape_radius,
   shape_topLeftRadius ..., shape_strokeColor, shape_strokeWidth, shape_type) where the app
   declares them. */
package com.hjq.shape.builder;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

public class ShapeDrawableBuilder {

    private final View mView;
    private boolean mHasShapeAttrs;
    private int mShape = GradientDrawable.RECTANGLE;
    private int mSolidColor;
    private int mStrokeColor;
    private int mStrokeWidth;
    private float mTopLeftRadius;
    private float mTopRightRadius;
    private float mBottomLeftRadius;
    private float mBottomRightRadius;

    public ShapeDrawableBuilder(View view, AttributeSet attrs) {
        mView = view;
        if (attrs == null) {
            return;
        }
        Context context = view.getContext();
        TypedArray a = obtain(context, attrs, "shape_type");
        if (a != null) {
            mShape = a.getInt(0, GradientDrawable.RECTANGLE);
            a.recycle();
        }
        a = obtain(context, attrs, "shape_solidColor");
        if (a != null) {
            mSolidColor = a.getColor(0, 0);
            a.recycle();
        }
        a = obtain(context, attrs, "shape_strokeColor");
        if (a != null) {
            mStrokeColor = a.getColor(0, 0);
            a.recycle();
        }
        a = obtain(context, attrs, "shape_strokeWidth");
        if (a != null) {
            mStrokeWidth = a.getDimensionPixelSize(0, 0);
            a.recycle();
        }
        a = obtain(context, attrs, "shape_radius");
        if (a != null) {
            float radius = a.getDimension(0, 0);
            mTopLeftRadius = radius;
            mTopRightRadius = radius;
            mBottomLeftRadius = radius;
            mBottomRightRadius = radius;
            a.recycle();
        }
        a = obtain(context, attrs, "shape_topLeftRadius");
        if (a != null) {
            mTopLeftRadius = a.getDimension(0, mTopLeftRadius);
            a.recycle();
        }
        a = obtain(context, attrs, "shape_topRightRadius");
        if (a != null) {
            mTopRightRadius = a.getDimension(0, mTopRightRadius);
            a.recycle();
        }
        a = obtain(context, attrs, "shape_bottomLeftRadius");
        if (a != null) {
            mBottomLeftRadius = a.getDimension(0, mBottomLeftRadius);
            a.recycle();
        }
        a = obtain(context, attrs, "shape_bottomRightRadius");
        if (a != null) {
            mBottomRightRadius = a.getDimension(0, mBottomRightRadius);
            a.recycle();
        }
        if (mHasShapeAttrs) {
            intoBackground();
        }
    }

    /** The attribute's values in the layout, or null when the app does not declare it or it is unset. */
    private TypedArray obtain(Context context, AttributeSet attrs, String name) {
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (id == 0) {
            return null;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
        if (!a.hasValue(0)) {
            a.recycle();
            return null;
        }
        mHasShapeAttrs = true;
        return a;
    }

    public ShapeDrawableBuilder setSolidColor(int color) {
        mSolidColor = color;
        return this;
    }

    private Drawable buildBackgroundDrawable() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(mShape);
        drawable.setColor(mSolidColor);
        if (mStrokeWidth > 0) {
            drawable.setStroke(mStrokeWidth, mStrokeColor);
        }
        if (mShape == GradientDrawable.RECTANGLE) {
            drawable.setCornerRadii(new float[]{
                    mTopLeftRadius, mTopLeftRadius, mTopRightRadius, mTopRightRadius,
                    mBottomRightRadius, mBottomRightRadius, mBottomLeftRadius, mBottomLeftRadius});
        }
        return drawable;
    }

    public void intoBackground() {
        mView.setBackground(buildBackgroundDrawable());
    }
}
