// Stand-in for agency.tango.android.avatarview.IImageLoader of AvatarView (agency.tango.android:avatar-view, not
// served here): loads a user's picture into an AvatarView.
package agency.tango.android.avatarview;

import agency.tango.android.avatarview.views.AvatarView;

public interface IImageLoader {
    void loadImage(AvatarView avatarView, String avatarUrl, String name);
}
