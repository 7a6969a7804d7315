/*
 * Binds the activity_channel_view layout. inflate builds the tree, and bind fetches a ChannelView,
 * the title bar and the tv_top_price label from beneath the RelativeLayout root. The first of
 * these missing, in that order, causes a NullPointerException naming its ID. The private
 * constructor runs only when all three are found, so the final public fields are never null.
 */
package com.valrotra.nc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.valrotra.nc.R;
import com.valrotra.nc.setting.activity.activeEditor.ChannelView;

public final class ActivityChannelViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ChannelView channelView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvTopPrice;

  /**
   * Called only from bind after all three lookups succeed.
   */
  private ActivityChannelViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ChannelView channelView, @NonNull TitleBar titleBar, @NonNull TextView tvTopPrice) {
    this.rootView = rootView;
    this.channelView = channelView;
    this.titleBar = titleBar;
    this.tvTopPrice = tvTopPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChannelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChannelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. attachToParent=true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_channel_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChannelViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.channelView;
      // Cast to ChannelView on assignment; a view of another class under this ID throws
      // ClassCastException instead of taking the missing-ID path.
      ChannelView channelView = ViewBindings.findChildViewById(rootView, id);
      if (channelView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_top_price;
      TextView tvTopPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTopPrice == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; any other type throws ClassCastException.
      return new ActivityChannelViewBinding((RelativeLayout) rootView, channelView, titleBar,
          tvTopPrice);
    }
    // Only a break reaches here; for example, if tv_top_price alone is absent, id still holds it
    // and the message names tv_top_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
