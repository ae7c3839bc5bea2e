/*
 * Declares the binding type for the top-up dialog. The subclass supplies all 27 mapped views, and
 * nine of them are kept as public fields: the close icon, the percent, bonus and purchase blocks
 * and their texts, the coin count text and the more-top-up text. The static inflate methods build
 * it from the dialog_h5_game_top_up layout through ViewDataBinding.inflateInternal, which returns
 * the concrete binding built for that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.teltavik.manga.R;
import com.landerel.cover.template.view.StrokeTextView;

public abstract class DialogH5GameTopUpBindingBase extends ViewDataBinding {
  /**
   * Each public view is final and set once in the constructor, so it keeps referring to the same
   * view for the life of the binding.
   */
  public final ImageView closeIcon;

  public final ConstraintLayout percentLayout;

  public final ConstraintLayout bonusLayout;

  public final ConstraintLayout purchaseLayout;

  public final TextView percentText;

  public final StrokeTextView coinsText;

  public final TextView moreTopUpText;

  public final TextView bonusText;

  public final StrokeTextView purchaseText;

  public DialogH5GameTopUpBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout consCoinsCount, ConstraintLayout consPrice, Guideline guidelineBonus,
      Guideline guidelineBonusName, Guideline guidelineCloseHorizontal,
      Guideline guidelineCloseVertical, Guideline guidelineCoinsCount,
      Guideline guidelineCoinsName, Guideline guidelineConsPrice, Guideline guidelinePayExtra,
      Guideline guidelinePercent, Guideline guidelinePercentName, Guideline guidelinePurchase,
      ImageView ivClose, ImageView ivPayBonus, ImageView ivPayExtra, ConstraintLayout llBonus,
      ConstraintLayout llPercent, ConstraintLayout llPurchase, TextView tvBonus,
      TextView tvBonusName, StrokeTextView tvCoinsCount, TextView tvCoinsName, TextView tvMoreTopUp,
      TextView tvPercent, TextView tvPercentName, StrokeTextView tvPurchase) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = ivClose;
    this.percentLayout = llPercent;
    this.bonusLayout = llBonus;
    this.purchaseLayout = llPurchase;
    this.percentText = tvPercent;
    this.coinsText = tvCoinsCount;
    this.moreTopUpText = tvMoreTopUp;
    this.bonusText = tvBonus;
    this.purchaseText = tvPurchase;
  }

  /**
   * Delegates to the four-argument overload, passing the default component from androidx.databinding.DataBindingUtil.getDefaultComponent().
   */
  public static DialogH5GameTopUpBindingBase inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters, as with LayoutInflater.
   */
  @Deprecated
  public static DialogH5GameTopUpBindingBase inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The layout id decides which XML is inflated; the object returned is the concrete subclass
    // built from that layout's mapped views.
    return ViewDataBinding.<DialogH5GameTopUpBindingBase>inflateInternal(inflater, R.layout.dialog_h5_game_top_up, root, attachToRoot, component);
  }
}
