/*
 * Binds the video manuscript skeleton layout and keeps only its LinearLayout root, because no
 * child views are exposed; both inflate overloads end in bind.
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

public final class ViewVideoManuscriptSkeletonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ViewVideoManuscriptSkeletonBinding(@NonNull LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    @NonNull
    public static ViewVideoManuscriptSkeletonBinding bind(@NonNull View view) {
        // Null input ends in NullPointerException("rootView"), and a root that is not a
        // LinearLayout fails the cast with ClassCastException.
        if (view != null) {
            return new ViewVideoManuscriptSkeletonBinding((LinearLayout) view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static ViewVideoManuscriptSkeletonBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Same as calling the three-argument form with no parent and no attaching.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ViewVideoManuscriptSkeletonBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // inflate never attaches the layout itself; addView does that when asked, so bind always
        // receives the layout root and never the parent.
        View inflate = layoutInflater.inflate(R.layout.view_video_manuscript_skeleton, viewGroup, false);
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
