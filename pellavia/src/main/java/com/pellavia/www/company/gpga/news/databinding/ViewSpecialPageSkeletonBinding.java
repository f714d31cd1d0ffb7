/*
 * Binds the special-page skeleton layout. inflate reads the layout resource, bind finds twelve
 * required child views by ID under a LinearLayout root, and the private constructor stores them in
 * final fields. Callers reach the children through the public fields and the root through getRoot.
 * If the layout is missing any of the twelve IDs, bind throws rather than returning a partial
 * binding.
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

public final class ViewSpecialPageSkeletonBinding implements ViewBinding {
    /**
     * Set from the view passed to bind and cast to LinearLayout, so the layout's top element must
     * be a LinearLayout or bind throws ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * Rows r2 to r4 hold three placeholders each, and view1 to view3 form a fourth set; all twelve
     * are non-null once bind succeeds.
     */
    @NonNull
    public final View r2View1;
    @NonNull
    public final View r2View2;
    @NonNull
    public final View r2View3;
    @NonNull
    public final View r3View1;
    @NonNull
    public final View r3View2;
    @NonNull
    public final View r3View3;
    @NonNull
    public final View r4View1;
    @NonNull
    public final View r4View2;
    @NonNull
    public final View r4View3;
    @NonNull
    public final View view1;
    @NonNull
    public final View view2;
    @NonNull
    public final View view3;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private ViewSpecialPageSkeletonBinding(@NonNull LinearLayout linearLayout, @NonNull View r2View1, @NonNull View r2View2, @NonNull View r2View3, @NonNull View r3View1, @NonNull View r3View2, @NonNull View r3View3, @NonNull View r4View1, @NonNull View r4View2, @NonNull View r4View3, @NonNull View view1, @NonNull View view2, @NonNull View view3) {
        this.rootView = linearLayout;
        this.r2View1 = r2View1;
        this.r2View2 = r2View2;
        this.r2View3 = r2View3;
        this.r3View1 = r3View1;
        this.r3View2 = r3View2;
        this.r3View3 = r3View3;
        this.r4View1 = r4View1;
        this.r4View2 = r4View2;
        this.r4View3 = r4View3;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
    }

    @NonNull
    public static ViewSpecialPageSkeletonBinding bind(@NonNull View view) {
        // id is reassigned before each lookup, so when a findViewById returns null the
        // fall-through throw still holds the ID that failed. For example, if r3_view_1 is absent,
        // the first three checks pass, id is R.id.r3_view_1, the inner branches are skipped and
        // the message names that resource.
        int id = R.id.r2_view_1;
        View r2View1 = view.findViewById(id);
        // Lookups run in a fixed order and stop at the first miss, so only the first absent ID is
        // reported even when several are missing.
        if (r2View1 != null) {
            id = R.id.r2_view_2;
            View r2View2 = view.findViewById(id);
            if (r2View2 != null) {
                id = R.id.r2_view_3;
                View r2View3 = view.findViewById(id);
                if (r2View3 != null) {
                    id = R.id.r3_view_1;
                    View r3View1 = view.findViewById(id);
                    if (r3View1 != null) {
                        id = R.id.r3_view_2;
                        View r3View2 = view.findViewById(id);
                        if (r3View2 != null) {
                            id = R.id.r3_view_3;
                            View r3View3 = view.findViewById(id);
                            if (r3View3 != null) {
                                id = R.id.r4_view_1;
                                View r4View1 = view.findViewById(id);
                                if (r4View1 != null) {
                                    id = R.id.r4_view_2;
                                    View r4View2 = view.findViewById(id);
                                    if (r4View2 != null) {
                                        id = R.id.r4_view_3;
                                        View r4View3 = view.findViewById(id);
                                        if (r4View3 != null) {
                                            id = R.id.view_1;
                                            View view1 = view.findViewById(id);
                                            if (view1 != null) {
                                                id = R.id.view_2;
                                                View view2 = view.findViewById(id);
                                                if (view2 != null) {
                                                    id = R.id.view_3;
                                                    View view3 = view.findViewById(id);
                                                    if (view3 != null) {
                                                        return new ViewSpecialPageSkeletonBinding((LinearLayout) view, r2View1, r2View2, r2View3, r3View1, r3View2, r3View3, r4View1, r4View2, r4View3, view1, view2, view3);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its full resource name for the message; it
        // throws Resources.NotFoundException if the ID has no name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ViewSpecialPageSkeletonBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ViewSpecialPageSkeletonBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing false lets a non-null viewGroup supply layout params without attaching, so the
        // returned view is the layout's own root rather than the parent.
        View inflate = layoutInflater.inflate(R.layout.view_special_page_skeleton, viewGroup, false);
        // attachToParent true requires a non-null viewGroup; otherwise addView is called on null
        // and throws NullPointerException.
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
