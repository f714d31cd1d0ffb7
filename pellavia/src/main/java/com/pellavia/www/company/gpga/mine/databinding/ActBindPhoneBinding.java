/*
 * Binds the phone binding screen's layout: a ConstraintLayout with a code image, inputs for an
 * image code, an account and a code, title and action texts, and a toolbar. Both inflate overloads
 * end in bind, which resolves all nine children by ID in declaration order and throws on the first
 * one missing, so no field of a returned instance is null.
 */
package com.pellavia.www.company.gpga.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellavia.comm.databinding.LayoutToolbarBinding;
import com.pellavia.www.company.gpga.mine.R;

public final class ActBindPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as Fresco's SimpleDraweeView, so the code_iv element must be of that type; the generic
   * result of findViewById is cast to it on assignment.
   */
  @NonNull
  public final SimpleDraweeView codeIv;

  @NonNull
  public final TextView getCodeTv;

  @NonNull
  public final EditText imageCodeEdt;

  @NonNull
  public final LinearLayout imageCodeLl;

  @NonNull
  public final EditText loginAccountEdit;

  @NonNull
  public final EditText loginCodeEdit;

  @NonNull
  public final TextView loginTitleTv;

  @NonNull
  public final TextView loginTv;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  /**
   * Private, so instances come only from bind, which checks every argument for null first.
   */
  private ActBindPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView codeIv, @NonNull TextView getCodeTv,
      @NonNull EditText imageCodeEdt, @NonNull LinearLayout imageCodeLl,
      @NonNull EditText loginAccountEdit, @NonNull EditText loginCodeEdit,
      @NonNull TextView loginTitleTv, @NonNull TextView loginTv,
      @NonNull LayoutToolbarBinding toolbar) {
    this.rootView = rootView;
    this.codeIv = codeIv;
    this.getCodeTv = getCodeTv;
    this.imageCodeEdt = imageCodeEdt;
    this.imageCodeLl = imageCodeLl;
    this.loginAccountEdit = loginAccountEdit;
    this.loginCodeEdit = loginCodeEdit;
    this.loginTitleTv = loginTitleTv;
    this.loginTv = loginTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent only supplies layout params; attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.act_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBindPhoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before every lookup, so after a break it names the view not found; for
      // example, a layout lacking login_code_edit fails on the sixth lookup, after five succeed.
      id = R.id.code_iv;
      SimpleDraweeView codeIv = rootView.findViewById(id);
      if (codeIv == null) {
        break missingId;
      }

      id = R.id.get_code_tv;
      TextView getCodeTv = rootView.findViewById(id);
      if (getCodeTv == null) {
        break missingId;
      }

      id = R.id.image_code_edt;
      EditText imageCodeEdt = rootView.findViewById(id);
      if (imageCodeEdt == null) {
        break missingId;
      }

      id = R.id.image_code_ll;
      LinearLayout imageCodeLl = rootView.findViewById(id);
      if (imageCodeLl == null) {
        break missingId;
      }

      id = R.id.login_account_edit;
      EditText loginAccountEdit = rootView.findViewById(id);
      if (loginAccountEdit == null) {
        break missingId;
      }

      id = R.id.login_code_edit;
      EditText loginCodeEdit = rootView.findViewById(id);
      if (loginCodeEdit == null) {
        break missingId;
      }

      id = R.id.login_title_tv;
      TextView loginTitleTv = rootView.findViewById(id);
      if (loginTitleTv == null) {
        break missingId;
      }

      id = R.id.login_tv;
      TextView loginTv = rootView.findViewById(id);
      if (loginTv == null) {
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
      return new ActBindPhoneBinding((ConstraintLayout) rootView, codeIv, getCodeTv, imageCodeEdt,
          imageCodeLl, loginAccountEdit, loginCodeEdit, loginTitleTv, loginTv, binding_toolbar);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
