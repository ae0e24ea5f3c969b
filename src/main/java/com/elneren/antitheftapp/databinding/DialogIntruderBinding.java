/*
 * Turns the dialog_intruder layout into one object that holds typed references to its root and 27
 * child views. Callers either call inflate, which builds the tree from R.layout.dialog_intruder,
 * optionally adds it to a parent and passes the root on, or call bind directly on a tree they
 * already have. bind looks up every child ID in a fixed order and builds the binding only when all
 * of them are found, so a returned instance never holds a null view. The first absent ID aborts
 * the lookup with an exception that names that ID.
 */
package com.elneren.antitheftapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.elneren.antitheftapp.R;

/**
 * Instances come only from bind, since the constructor is private; each one keeps the views of a
 * single inflated tree, and all fields are final, so the references never change after
 * construction.
 */
public final class DialogIntruderBinding implements ViewBinding {
  /**
   * The top of the layout tree, returned by getRoot; unlike the child fields it is not public, so
   * callers reach it only through that method.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout actionsBtns;

  @NonNull
  public final ImageButton addBtn;

  /**
   * Looked up under R.id.alarm_switch; the field name camel-cases the ID, so search the layout for
   * alarm_switch, not alarmSwitch.
   */
  @NonNull
  public final SwitchCompat alarmSwitch;

  @NonNull
  public final MaterialCardView appPassWordLayout;

  @NonNull
  public final MaterialButton btnAddPass;

  @NonNull
  public final MaterialButton btnEdit;

  @NonNull
  public final MaterialButton btnInfo;

  @NonNull
  public final CardView card;

  @NonNull
  public final MaterialCardView emailIntruderLocation;

  @NonNull
  public final MaterialCardView emailLayout;

  @NonNull
  public final EditText etEmail;

  /**
   * Bound from R.id.et_password, another ID whose spelling differs from the field name.
   */
  @NonNull
  public final EditText etPassword;

  @NonNull
  public final MaterialCardView intruderAlarmLayout;

  @NonNull
  public final MaterialButton intruderImages;

  @NonNull
  public final ImageView ivback;

  /**
   * Bound from R.id.location_switch; apart from alarm_switch and et_password, every other field
   * here has an ID spelled exactly like its name.
   */
  @NonNull
  public final SwitchCompat locationSwitch;

  @NonNull
  public final MaterialCardView mailLayout;

  @NonNull
  public final MaterialCardView noOfAttemptsLayout;

  @NonNull
  public final TextView noOfTries;

  @NonNull
  public final ImageButton removeBtn;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MaterialCardView selfieLayout;

  @NonNull
  public final SwitchCompat selfieSwitch;

  @NonNull
  public final SwitchCompat switchMail;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the root and the 27 views in the same order bind finds them; each argument is stored
   * unchanged, and bind has already checked that none of them is null.
   */
  private DialogIntruderBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout actionsBtns, @NonNull ImageButton addBtn,
      @NonNull SwitchCompat alarmSwitch, @NonNull MaterialCardView appPassWordLayout,
      @NonNull MaterialButton btnAddPass, @NonNull MaterialButton btnEdit,
      @NonNull MaterialButton btnInfo, @NonNull CardView card,
      @NonNull MaterialCardView emailIntruderLocation, @NonNull MaterialCardView emailLayout,
      @NonNull EditText etEmail, @NonNull EditText etPassword,
      @NonNull MaterialCardView intruderAlarmLayout, @NonNull MaterialButton intruderImages,
      @NonNull ImageView ivback, @NonNull SwitchCompat locationSwitch,
      @NonNull MaterialCardView mailLayout, @NonNull MaterialCardView noOfAttemptsLayout,
      @NonNull TextView noOfTries, @NonNull ImageButton removeBtn, @NonNull ScrollView scrollView,
      @NonNull MaterialCardView selfieLayout, @NonNull SwitchCompat selfieSwitch,
      @NonNull SwitchCompat switchMail, @NonNull FrameLayout toolbar, @NonNull TextView tvEmail,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.actionsBtns = actionsBtns;
    this.addBtn = addBtn;
    this.alarmSwitch = alarmSwitch;
    this.appPassWordLayout = appPassWordLayout;
    this.btnAddPass = btnAddPass;
    this.btnEdit = btnEdit;
    this.btnInfo = btnInfo;
    this.card = card;
    this.emailIntruderLocation = emailIntruderLocation;
    this.emailLayout = emailLayout;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.intruderAlarmLayout = intruderAlarmLayout;
    this.intruderImages = intruderImages;
    this.ivback = ivback;
    this.locationSwitch = locationSwitch;
    this.mailLayout = mailLayout;
    this.noOfAttemptsLayout = noOfAttemptsLayout;
    this.noOfTries = noOfTries;
    this.removeBtn = removeBtn;
    this.scrollView = scrollView;
    this.selfieLayout = selfieLayout;
    this.selfieSwitch = selfieSwitch;
    this.switchMail = switchMail;
    this.toolbar = toolbar;
    this.tvEmail = tvEmail;
    this.tvTitle = tvTitle;
  }

  /**
   * Satisfies ViewBinding by returning the stored root with its concrete RelativeLayout type, so
   * callers get RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment; the root then gets no layout
   * parameters from a parent, since LayoutInflater derives them only when a parent is given.
   */
  @NonNull
  public static DialogIntruderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIntruderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true, so LayoutInflater
    // returns the inflated root itself rather than the parent, and uses parent, if given, only to
    // build the root's layout parameters.
    View root = inflater.inflate(R.layout.dialog_intruder, parent, false);
    // Attaching is done by hand after inflation; parent must be non-null whenever attachToParent
    // is true, or the addView call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Child lookup runs in bind whether or not the root was attached, so a missing ID fails the
    // same way on both paths; if bind throws, a view already added to parent stays attached.
    return bind(root);
  }

  @NonNull
  public static DialogIntruderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block sends every failed lookup to one shared error path: id is reassigned
    // before each lookup, so when a break leaves the block, id still holds the ID that was not
    // found. Lookups run in field order and stop at the first miss. For example, if addBtn is
    // absent, actionsBtns is found, id becomes R.id.addBtn, and the break skips the remaining 25
    // lookups.
    missingId: {
      id = R.id.actionsBtns;
      // findChildViewById returns null when no view under the root has the ID; the generic result
      // type is inferred from the variable, so a view of the wrong class fails here with
      // ClassCastException rather than giving null.
      FrameLayout actionsBtns = ViewBindings.findChildViewById(rootView, id);
      if (actionsBtns == null) {
        break missingId;
      }

      id = R.id.addBtn;
      ImageButton addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.alarm_switch;
      SwitchCompat alarmSwitch = ViewBindings.findChildViewById(rootView, id);
      if (alarmSwitch == null) {
        break missingId;
      }

      id = R.id.appPassWordLayout;
      MaterialCardView appPassWordLayout = ViewBindings.findChildViewById(rootView, id);
      if (appPassWordLayout == null) {
        break missingId;
      }

      id = R.id.btnAddPass;
      MaterialButton btnAddPass = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPass == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      MaterialButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnInfo;
      MaterialButton btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.emailIntruderLocation;
      MaterialCardView emailIntruderLocation = ViewBindings.findChildViewById(rootView, id);
      if (emailIntruderLocation == null) {
        break missingId;
      }

      id = R.id.emailLayout;
      MaterialCardView emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.intruderAlarmLayout;
      MaterialCardView intruderAlarmLayout = ViewBindings.findChildViewById(rootView, id);
      if (intruderAlarmLayout == null) {
        break missingId;
      }

      id = R.id.intruderImages;
      MaterialButton intruderImages = ViewBindings.findChildViewById(rootView, id);
      if (intruderImages == null) {
        break missingId;
      }

      id = R.id.ivback;
      ImageView ivback = ViewBindings.findChildViewById(rootView, id);
      if (ivback == null) {
        break missingId;
      }

      id = R.id.location_switch;
      SwitchCompat locationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (locationSwitch == null) {
        break missingId;
      }

      id = R.id.mailLayout;
      MaterialCardView mailLayout = ViewBindings.findChildViewById(rootView, id);
      if (mailLayout == null) {
        break missingId;
      }

      id = R.id.noOfAttemptsLayout;
      MaterialCardView noOfAttemptsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noOfAttemptsLayout == null) {
        break missingId;
      }

      id = R.id.noOfTries;
      TextView noOfTries = ViewBindings.findChildViewById(rootView, id);
      if (noOfTries == null) {
        break missingId;
      }

      id = R.id.removeBtn;
      ImageButton removeBtn = ViewBindings.findChildViewById(rootView, id);
      if (removeBtn == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.selfieLayout;
      MaterialCardView selfieLayout = ViewBindings.findChildViewById(rootView, id);
      if (selfieLayout == null) {
        break missingId;
      }

      id = R.id.selfieSwitch;
      SwitchCompat selfieSwitch = ViewBindings.findChildViewById(rootView, id);
      if (selfieSwitch == null) {
        break missingId;
      }

      id = R.id.switchMail;
      SwitchCompat switchMail = ViewBindings.findChildViewById(rootView, id);
      if (switchMail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all 27 lookups succeed; the cast requires the top view of the tree to
      // be a RelativeLayout, otherwise ClassCastException is thrown instead of the missing-ID
      // error.
      return new DialogIntruderBinding((RelativeLayout) rootView, actionsBtns, addBtn, alarmSwitch,
          appPassWordLayout, btnAddPass, btnEdit, btnInfo, card, emailIntruderLocation, emailLayout,
          etEmail, etPassword, intruderAlarmLayout, intruderImages, ivback, locationSwitch,
          mailLayout, noOfAttemptsLayout, noOfTries, removeBtn, scrollView, selfieLayout,
          selfieSwitch, switchMail, toolbar, tvEmail, tvTitle);
    }
    // Converts the numeric id left by the break into its full resource name (package, type and
    // entry), so the message identifies which layout ID is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind and of both inflate
    // methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
