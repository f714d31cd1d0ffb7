/*
 * Wraps a skeleton layout whose root is a LinearLayout and which exposes no child views. inflate
 * reads the layout resource and hands the result to bind, which only checks and casts the root.
 */
package com.pellavia.www.company.gpga.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellavia.www.company.gpga.news.R;

public final class ViewSpecialSkeletonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ViewSpecialSkeletonBinding(@NonNull LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    @NonNull
    public static ViewSpecialSkeletonBinding bind(@NonNull View view) {
        // A null view throws NullPointerException with the message "rootView"; a view that is not
        // a LinearLayout throws ClassCastException at the cast.
        if (view != null) {
            return new ViewSpecialSkeletonBinding((LinearLayout) view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static ViewSpecialSkeletonBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ViewSpecialSkeletonBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passes false so that viewGroup only supplies layout params; attachToParent true needs a
        // non-null viewGroup for addView.
        View inflate = layoutInflater.inflate(R.layout.view_special_skeleton, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
