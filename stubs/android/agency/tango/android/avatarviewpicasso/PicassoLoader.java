// Stand-in for agency.tango.android.avatarviewpicasso.PicassoLoader of AvatarView's Picasso loader
// (agency.tango.android:avatar-view-picasso, not served here): loads the picture with Picasso.
package agency.tango.android.avatarviewpicasso;

import com.squareup.picasso.Picasso;

import agency.tango.android.avatarview.IImageLoader;
import agency.tango.android.avatarview.views.AvatarView;

public class PicassoLoader implements IImageLoader {
    @Override
    public void loadImage(AvatarView avatarView, String avatarUrl, String name) {
        // Ignores name; the library shows its initials until loaded.
        Picasso.get().load(avatarUrl).fit().centerCrop().into(avatarView);
    }
}
