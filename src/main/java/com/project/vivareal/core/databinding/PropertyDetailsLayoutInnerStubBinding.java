/*
 * Holds the view references and the view model slot for a property details stub layout. Each view
 * is a public final field, set once in the constructor from the arguments it receives, and
 * mViewModel is a mutable field with no setter in this class. Being abstract over ViewDataBinding,
 * the class leaves the actual binding work, such as reading the view model and updating views, to
 * a subclass.
 */
package com.project.vivareal.core.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.project.vivareal.core.ui.viewModels.PropertyDetailsViewModel;

/**
 * Callers get typed access to the stub's views through these fields without looking them up by id.
 */
public abstract class PropertyDetailsLayoutInnerStubBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton buttonBack;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final HorizontalScrollView scrollTags;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final ImageButton buttonPlay;

  @NonNull
  public final ConstraintLayout layoutMedia;

  @NonNull
  public final FrameLayout frameMap;

  @NonNull
  public final Button buttonCall;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textInactive;

  /**
   * The three EditText fields sit next to TextInputLayout fields but are passed in separately, so
   * they must be given in that order.
   */
  @NonNull
  public final EditText fieldName;

  @NonNull
  public final TextInputLayout layoutEmail;

  @NonNull
  public final EditText fieldPhone;

  @NonNull
  public final TextInputLayout layoutPhone;

  @NonNull
  public final EditText fieldMessage;

  @NonNull
  public final TextInputLayout layoutMessage;

  @NonNull
  public final TextView textPromotion;

  @NonNull
  public final Button buttonSchedule;

  @NonNull
  public final Button buttonShare;

  @NonNull
  public final LinearLayout layoutDevelopment;

  @NonNull
  public final TextView textArea;

  @NonNull
  public final TextView textAreaLabel;

  @NonNull
  public final TextView textBath;

  @NonNull
  public final TextView textBathLabel;

  @NonNull
  public final TextView textCondo;

  @NonNull
  public final TextView textGarages;

  @NonNull
  public final TextView textGaragesLabel;

  @NonNull
  public final TextView textIptu;

  @NonNull
  public final LinearLayout layoutPriceBlock;

  @NonNull
  public final TextView textPriceFrom;

  @NonNull
  public final TextView textRooms;

  @NonNull
  public final ImageView iconRooms;

  @NonNull
  public final TextView textPhotoCount;

  /**
   * A TabLayout and a ComposeView are held alongside the classic widgets, so all of them are
   * reached through the same fields.
   */
  @NonNull
  public final TabLayout tabsMedia;

  @NonNull
  public final ImageView iconPlayYoutube;

  @NonNull
  public final Button buttonVirtualTour;

  @NonNull
  public final LinearLayout layoutPromotionPrice;

  @NonNull
  public final TextView textSoldOut;

  @NonNull
  public final TextView textPhotoButton;

  @NonNull
  public final TextView textVideoButton;

  @NonNull
  public final TextView textTourButton;

  @NonNull
  public final Button buttonMapOverlay;

  @NonNull
  public final ConstraintLayout layoutPromotion;

  @NonNull
  public final TextView textInactiveNote;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textStrikePrice;

  @NonNull
  public final TextView textPromotionPrice;

  @NonNull
  public final TextView textLabelA;

  @NonNull
  public final TextView textLabelB;

  @NonNull
  public final View dividerView;

  /**
   * Public and not final, so a subclass or caller can replace it at any time. Nothing in this
   * class reads it or observes changes to it.
   */
  public PropertyDetailsViewModel mViewModel;

  /**
   * The argument order must match the field order used in the assignments below, since many
   * parameters share a type and a swapped pair would still compile.
   */
  public PropertyDetailsLayoutInnerStubBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton buttonBack, ComposeView composeView, TextView titleText,
      ViewPager viewPager, TextView subtitleText, ConstraintLayout layoutTop,
      HorizontalScrollView scrollTags, ImageView photoImage, ImageButton buttonPlay,
      ConstraintLayout layoutMedia, FrameLayout frameMap, Button buttonCall, TextView textPrice,
      TextView textInactive, EditText fieldName, TextInputLayout layoutEmail, EditText fieldPhone,
      TextInputLayout layoutPhone, EditText fieldMessage, TextInputLayout layoutMessage,
      TextView textPromotion, Button buttonSchedule, Button buttonShare,
      LinearLayout layoutDevelopment, TextView textArea, TextView textAreaLabel, TextView textBath,
      TextView textBathLabel, TextView textCondo, TextView textGarages, TextView textGaragesLabel,
      TextView textIptu, LinearLayout layoutPriceBlock, TextView textPriceFrom, TextView textRooms,
      ImageView iconRooms, TextView textPhotoCount, TabLayout tabsMedia, ImageView iconPlayYoutube,
      Button buttonVirtualTour, LinearLayout layoutPromotionPrice, TextView textSoldOut,
      TextView textPhotoButton, TextView textVideoButton, TextView textTourButton,
      Button buttonMapOverlay, ConstraintLayout layoutPromotion, TextView textInactiveNote,
      TextView textDescription, TextView textStrikePrice, TextView textPromotionPrice,
      TextView textLabelA, TextView textLabelB, View dividerView) {
    // The local field count given here sizes the base class's set of observable slots that a
    // subclass can register through updateRegistration.
    super(_bindingComponent, _root, _localFieldCount);
    // The @NonNull marks are not checked: a null argument is stored as it is and would only fail
    // later, when the field is used.
    this.buttonBack = buttonBack;
    this.composeView = composeView;
    this.titleText = titleText;
    this.viewPager = viewPager;
    this.subtitleText = subtitleText;
    this.layoutTop = layoutTop;
    this.scrollTags = scrollTags;
    this.photoImage = photoImage;
    this.buttonPlay = buttonPlay;
    this.layoutMedia = layoutMedia;
    this.frameMap = frameMap;
    this.buttonCall = buttonCall;
    this.textPrice = textPrice;
    this.textInactive = textInactive;
    this.fieldName = fieldName;
    this.layoutEmail = layoutEmail;
    this.fieldPhone = fieldPhone;
    this.layoutPhone = layoutPhone;
    this.fieldMessage = fieldMessage;
    this.layoutMessage = layoutMessage;
    this.textPromotion = textPromotion;
    this.buttonSchedule = buttonSchedule;
    this.buttonShare = buttonShare;
    this.layoutDevelopment = layoutDevelopment;
    this.textArea = textArea;
    this.textAreaLabel = textAreaLabel;
    this.textBath = textBath;
    this.textBathLabel = textBathLabel;
    this.textCondo = textCondo;
    this.textGarages = textGarages;
    this.textGaragesLabel = textGaragesLabel;
    this.textIptu = textIptu;
    this.layoutPriceBlock = layoutPriceBlock;
    this.textPriceFrom = textPriceFrom;
    this.textRooms = textRooms;
    this.iconRooms = iconRooms;
    this.textPhotoCount = textPhotoCount;
    this.tabsMedia = tabsMedia;
    this.iconPlayYoutube = iconPlayYoutube;
    this.buttonVirtualTour = buttonVirtualTour;
    this.layoutPromotionPrice = layoutPromotionPrice;
    this.textSoldOut = textSoldOut;
    this.textPhotoButton = textPhotoButton;
    this.textVideoButton = textVideoButton;
    this.textTourButton = textTourButton;
    this.buttonMapOverlay = buttonMapOverlay;
    this.layoutPromotion = layoutPromotion;
    this.textInactiveNote = textInactiveNote;
    this.textDescription = textDescription;
    this.textStrikePrice = textStrikePrice;
    this.textPromotionPrice = textPromotionPrice;
    this.textLabelA = textLabelA;
    this.textLabelB = textLabelB;
    // Every field is final, so the set of views is fixed once construction ends.
    this.dividerView = dividerView;
  }
}
