/*
 * Binds the account security screen's layout: a ConstraintLayout root with two LinearLayout rows,
 * a phone TextView and a toolbar. inflate builds the view tree and passes it to bind, which looks
 * up each required child by ID and throws if any is absent, so a returned binding has every field
 * set.
 */
package com.pellavia.www.company.gpga.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellavia.comm.databinding.LayoutToolbarBinding;
import com.pellavia.www.company.gpga.mine.R;

public final class ActAccountSecurityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bindPhoneLl;

  @NonNull
  public final LinearLayout editInfoLl;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  private ActAccountSecurityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bindPhoneLl, @NonNull LinearLayout editInfoLl,
      @NonNull TextView phoneTv, @NonNull LayoutToolbarBinding toolbar) {
    this.rootView = rootView;
    this.bindPhoneLl = bindPhoneLl;
    this.editInfoLl = editInfoLl;
    this.phoneTv = phoneTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; with attachToParent true
    // the parent must be non-null.
    View root = inflater.inflate(R.layout.act_account_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAccountSecurityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order bind_phone_ll, edit_info_ll, phone_tv, toolbar; the first one not
    // found stops the search, and its ID, still held in id, goes into the exception message.
    missingId: {
      id = R.id.bind_phone_ll;
      LinearLayout bindPhoneLl = rootView.findViewById(id);
      if (bindPhoneLl == null) {
        break missingId;
      }

      id = R.id.edit_info_ll;
      LinearLayout editInfoLl = rootView.findViewById(id);
      if (editInfoLl == null) {
        break missingId;
      }

      id = R.id.phone_tv;
      TextView phoneTv = rootView.findViewById(id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is found as a plain View and passed to LayoutToolbarBinding, which binds that
      // sub-layout's own children.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      // The root cast needs the bound view to be a ConstraintLayout, or ClassCastException is
      // thrown.
      return new ActAccountSecurityBinding((ConstraintLayout) rootView, bindPhoneLl, editInfoLl,
          phoneTv, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
