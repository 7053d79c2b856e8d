/*
 * Holds the video dialog's two id'd views as final public fields. The generated subclass sets them
 * once through the constructor, so screens can reach the player and the cancel button without
 * looking them up.
 */
package com.cytafen.ios.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/**
 * Data-binding base for video_dialog; the generated subclass fills the player and the cancel
 * button from the inflated layout. The layout declares no variables.
 */
public abstract class VideoDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnCancel;

  @NonNull
  public final YouTubePlayerView youtubeVideo;

  protected VideoDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnCancel, YouTubePlayerView youtubeVideo) {
    // The local field count is passed on to ViewDataBinding; the generated subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.youtubeVideo = youtubeVideo;
  }
}
