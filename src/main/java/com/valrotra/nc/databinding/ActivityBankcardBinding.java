/*
 * Binds the activity_bankcard layout, a RelativeLayout root holding 36 required views, to public
 * final fields. inflate builds the tree from that layout and passes its root to bind. bind looks
 * up each view by id in a fixed order and stops at the first one not found, throwing a
 * NullPointerException that names that id. Otherwise it hands all 36 views to the private
 * constructor. The fields mix framework, androidx and app-specific view classes, and each must
 * match the class the layout declares under that id.
 */
package com.valrotra.nc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.valrotra.nc.R;
import com.valrotra.nc.view.EditTextView;

public final class ActivityBankcardBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts it to RelativeLayout, so a root of another class fails
   * there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field below, this is set once in the constructor from the view bind found
   * under the matching id and is never replaced or cleared.
   */
  @NonNull
  public final ImageView btnUpload;

  @NonNull
  public final ImageView btnUpload1;

  @NonNull
  public final ImageView btnUpload2;

  /**
   * The androidx AppCompatCheckBox rather than the framework CheckBox. The view under che_xy must
   * be of this class or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final AppCompatCheckBox cheXy;

  @NonNull
  public final AppCompatCheckBox cheXy1;

  /**
   * EditTextView is the app's own class from com.valrotra.nc.view. Eight fields share this type,
   * edtBanknum through edtPhone.
   */
  @NonNull
  public final EditTextView edtBanknum;

  @NonNull
  public final EditTextView edtCertificateBegDate;

  @NonNull
  public final EditTextView edtCertificateNo;

  @NonNull
  public final EditTextView edtCompanyCertNo;

  @NonNull
  public final EditTextView edtCompanyName;

  @NonNull
  public final EditTextView edtContactName;

  @NonNull
  public final EditTextView edtName;

  @NonNull
  public final EditTextView edtPhone;

  /**
   * The line_l fields are containers. lineL3 and lineL6 are RelativeLayout while the other eight
   * are LinearLayout, so changing a container's class in the layout means changing the field type
   * here too.
   */
  @NonNull
  public final LinearLayout lineL1;

  @NonNull
  public final LinearLayout lineL10;

  @NonNull
  public final LinearLayout lineL2;

  @NonNull
  public final RelativeLayout lineL3;

  @NonNull
  public final LinearLayout lineL4;

  @NonNull
  public final LinearLayout lineL5;

  @NonNull
  public final RelativeLayout lineL6;

  @NonNull
  public final LinearLayout lineL7;

  @NonNull
  public final LinearLayout lineL8;

  @NonNull
  public final LinearLayout lineL9;

  @NonNull
  public final LinearLayout lineXy;

  @NonNull
  public final LinearLayout lineXy1;

  /**
   * Looked up like the form views, so this and permissionDescriptionTextView must be present in
   * the layout at bind time, whatever their visibility.
   */
  @NonNull
  public final FrameLayout overlayLayout;

  @NonNull
  public final TextView permissionDescriptionTextView;

  /**
   * The framework android.widget.Switch, so the view under switch_package must be that class or a
   * subclass of it.
   */
  @NonNull
  public final Switch switchPackage;

  @NonNull
  public final TextView tevAccountType;

  @NonNull
  public final TextView tevCertificateType;

  @NonNull
  public final TextView tevCompanyCertType;

  @NonNull
  public final TextView tevSubmertype;

  @NonNull
  public final TextView tevTypeno;

  /**
   * tevXieyi and tevXieyi1 pair by suffix with lineXy, lineXy1, cheXy and cheXy1 in their ids;
   * nothing in this class links them beyond that.
   */
  @NonNull
  public final TextView tevXieyi;

  @NonNull
  public final TextView tevXieyi1;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Parameters are positional and many share a type: eight EditTextView, eight TextView and eight
   * LinearLayout. The call in bind must therefore list them in this exact order; swapping two of
   * the same type still compiles but binds the wrong view to a field.
   */
  private ActivityBankcardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnUpload,
      @NonNull ImageView btnUpload1, @NonNull ImageView btnUpload2,
      @NonNull AppCompatCheckBox cheXy, @NonNull AppCompatCheckBox cheXy1,
      @NonNull EditTextView edtBanknum, @NonNull EditTextView edtCertificateBegDate,
      @NonNull EditTextView edtCertificateNo, @NonNull EditTextView edtCompanyCertNo,
      @NonNull EditTextView edtCompanyName, @NonNull EditTextView edtContactName,
      @NonNull EditTextView edtName, @NonNull EditTextView edtPhone, @NonNull LinearLayout lineL1,
      @NonNull LinearLayout lineL10, @NonNull LinearLayout lineL2, @NonNull RelativeLayout lineL3,
      @NonNull LinearLayout lineL4, @NonNull LinearLayout lineL5, @NonNull RelativeLayout lineL6,
      @NonNull LinearLayout lineL7, @NonNull LinearLayout lineL8, @NonNull LinearLayout lineL9,
      @NonNull LinearLayout lineXy, @NonNull LinearLayout lineXy1,
      @NonNull FrameLayout overlayLayout, @NonNull TextView permissionDescriptionTextView,
      @NonNull Switch switchPackage, @NonNull TextView tevAccountType,
      @NonNull TextView tevCertificateType, @NonNull TextView tevCompanyCertType,
      @NonNull TextView tevSubmertype, @NonNull TextView tevTypeno, @NonNull TextView tevXieyi,
      @NonNull TextView tevXieyi1, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.btnUpload = btnUpload;
    this.btnUpload1 = btnUpload1;
    this.btnUpload2 = btnUpload2;
    this.cheXy = cheXy;
    this.cheXy1 = cheXy1;
    this.edtBanknum = edtBanknum;
    this.edtCertificateBegDate = edtCertificateBegDate;
    this.edtCertificateNo = edtCertificateNo;
    this.edtCompanyCertNo = edtCompanyCertNo;
    this.edtCompanyName = edtCompanyName;
    this.edtContactName = edtContactName;
    this.edtName = edtName;
    this.edtPhone = edtPhone;
    this.lineL1 = lineL1;
    this.lineL10 = lineL10;
    this.lineL2 = lineL2;
    this.lineL3 = lineL3;
    this.lineL4 = lineL4;
    this.lineL5 = lineL5;
    this.lineL6 = lineL6;
    this.lineL7 = lineL7;
    this.lineL8 = lineL8;
    this.lineL9 = lineL9;
    this.lineXy = lineXy;
    this.lineXy1 = lineXy1;
    this.overlayLayout = overlayLayout;
    this.permissionDescriptionTextView = permissionDescriptionTextView;
    this.switchPackage = switchPackage;
    this.tevAccountType = tevAccountType;
    this.tevCertificateType = tevCertificateType;
    this.tevCompanyCertType = tevCompanyCertType;
    this.tevSubmertype = tevSubmertype;
    this.tevTypeno = tevTypeno;
    this.tevXieyi = tevXieyi;
    this.tevXieyi1 = tevXieyi1;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the root gets no parent layout params.
   */
  @NonNull
  public static ActivityBankcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent here with false only lets the inflater build layout params for the root; any
    // attaching happens below.
    View root = inflater.inflate(R.layout.activity_bankcard, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankcardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the exception.
    int id;
    // A break from any check jumps past the return at the end of the block to the throw after it.
    // That code therefore runs only when a lookup failed, with id holding the failing id.
    missingId: {
      id = R.id.btn_upload;
      // findChildViewById returns null when no view under rootView has this id, which the check
      // below turns into a break.
      ImageView btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.btn_upload1;
      ImageView btnUpload1 = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload1 == null) {
        break missingId;
      }

      id = R.id.btn_upload2;
      ImageView btnUpload2 = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload2 == null) {
        break missingId;
      }

      id = R.id.che_xy;
      AppCompatCheckBox cheXy = ViewBindings.findChildViewById(rootView, id);
      if (cheXy == null) {
        break missingId;
      }

      id = R.id.che_xy1;
      AppCompatCheckBox cheXy1 = ViewBindings.findChildViewById(rootView, id);
      if (cheXy1 == null) {
        break missingId;
      }

      id = R.id.edt_banknum;
      EditTextView edtBanknum = ViewBindings.findChildViewById(rootView, id);
      if (edtBanknum == null) {
        break missingId;
      }

      id = R.id.edt_certificate_beg_date;
      EditTextView edtCertificateBegDate = ViewBindings.findChildViewById(rootView, id);
      if (edtCertificateBegDate == null) {
        break missingId;
      }

      id = R.id.edt_certificate_no;
      EditTextView edtCertificateNo = ViewBindings.findChildViewById(rootView, id);
      if (edtCertificateNo == null) {
        break missingId;
      }

      id = R.id.edt_company_cert_no;
      EditTextView edtCompanyCertNo = ViewBindings.findChildViewById(rootView, id);
      if (edtCompanyCertNo == null) {
        break missingId;
      }

      id = R.id.edt_company_name;
      EditTextView edtCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (edtCompanyName == null) {
        break missingId;
      }

      id = R.id.edt_contact_name;
      EditTextView edtContactName = ViewBindings.findChildViewById(rootView, id);
      if (edtContactName == null) {
        break missingId;
      }

      id = R.id.edt_name;
      EditTextView edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      EditTextView edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      // Lookups follow the ids in text order, so line_l10 is checked between line_l1 and line_l2.
      // If line_l10 and line_l2 were both absent, the exception would name line_l10.
      id = R.id.line_l1;
      LinearLayout lineL1 = ViewBindings.findChildViewById(rootView, id);
      if (lineL1 == null) {
        break missingId;
      }

      id = R.id.line_l10;
      LinearLayout lineL10 = ViewBindings.findChildViewById(rootView, id);
      if (lineL10 == null) {
        break missingId;
      }

      id = R.id.line_l2;
      LinearLayout lineL2 = ViewBindings.findChildViewById(rootView, id);
      if (lineL2 == null) {
        break missingId;
      }

      id = R.id.line_l3;
      RelativeLayout lineL3 = ViewBindings.findChildViewById(rootView, id);
      if (lineL3 == null) {
        break missingId;
      }

      id = R.id.line_l4;
      LinearLayout lineL4 = ViewBindings.findChildViewById(rootView, id);
      if (lineL4 == null) {
        break missingId;
      }

      id = R.id.line_l5;
      LinearLayout lineL5 = ViewBindings.findChildViewById(rootView, id);
      if (lineL5 == null) {
        break missingId;
      }

      id = R.id.line_l6;
      RelativeLayout lineL6 = ViewBindings.findChildViewById(rootView, id);
      if (lineL6 == null) {
        break missingId;
      }

      id = R.id.line_l7;
      LinearLayout lineL7 = ViewBindings.findChildViewById(rootView, id);
      if (lineL7 == null) {
        break missingId;
      }

      id = R.id.line_l8;
      LinearLayout lineL8 = ViewBindings.findChildViewById(rootView, id);
      if (lineL8 == null) {
        break missingId;
      }

      id = R.id.line_l9;
      LinearLayout lineL9 = ViewBindings.findChildViewById(rootView, id);
      if (lineL9 == null) {
        break missingId;
      }

      id = R.id.line_xy;
      LinearLayout lineXy = ViewBindings.findChildViewById(rootView, id);
      if (lineXy == null) {
        break missingId;
      }

      id = R.id.line_xy1;
      LinearLayout lineXy1 = ViewBindings.findChildViewById(rootView, id);
      if (lineXy1 == null) {
        break missingId;
      }

      id = R.id.overlayLayout;
      FrameLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      id = R.id.permissionDescriptionTextView;
      TextView permissionDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (permissionDescriptionTextView == null) {
        break missingId;
      }

      // The lookup is typed by the variable it is assigned to, so a view of another class under
      // switch_package fails here with a ClassCastException, not the missing-view exception.
      id = R.id.switch_package;
      Switch switchPackage = ViewBindings.findChildViewById(rootView, id);
      if (switchPackage == null) {
        break missingId;
      }

      id = R.id.tev_account_type;
      TextView tevAccountType = ViewBindings.findChildViewById(rootView, id);
      if (tevAccountType == null) {
        break missingId;
      }

      id = R.id.tev_certificate_type;
      TextView tevCertificateType = ViewBindings.findChildViewById(rootView, id);
      if (tevCertificateType == null) {
        break missingId;
      }

      id = R.id.tev_company_cert_type;
      TextView tevCompanyCertType = ViewBindings.findChildViewById(rootView, id);
      if (tevCompanyCertType == null) {
        break missingId;
      }

      id = R.id.tev_submertype;
      TextView tevSubmertype = ViewBindings.findChildViewById(rootView, id);
      if (tevSubmertype == null) {
        break missingId;
      }

      id = R.id.tev_typeno;
      TextView tevTypeno = ViewBindings.findChildViewById(rootView, id);
      if (tevTypeno == null) {
        break missingId;
      }

      id = R.id.tev_xieyi;
      TextView tevXieyi = ViewBindings.findChildViewById(rootView, id);
      if (tevXieyi == null) {
        break missingId;
      }

      id = R.id.tev_xieyi1;
      TextView tevXieyi1 = ViewBindings.findChildViewById(rootView, id);
      if (tevXieyi1 == null) {
        break missingId;
      }

      // titleBar comes last in the lookup order, so a layout missing only the title bar still runs
      // all 35 earlier lookups before failing.
      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all 36 lookups succeeded; the argument order here must mirror the
      // constructor's parameter list.
      return new ActivityBankcardBinding((RelativeLayout) rootView, btnUpload, btnUpload1,
          btnUpload2, cheXy, cheXy1, edtBanknum, edtCertificateBegDate, edtCertificateNo,
          edtCompanyCertNo, edtCompanyName, edtContactName, edtName, edtPhone, lineL1, lineL10,
          lineL2, lineL3, lineL4, lineL5, lineL6, lineL7, lineL8, lineL9, lineXy, lineXy1,
          overlayLayout, permissionDescriptionTextView, switchPackage, tevAccountType,
          tevCertificateType, tevCompanyCertType, tevSubmertype, tevTypeno, tevXieyi, tevXieyi1,
          titleBar);
    }
    // getResourceName turns the recorded numeric id into its package:type/name form, so the
    // message names the layout id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
