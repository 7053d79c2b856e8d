package agency.tango.android.avatarview;

public final class R {
    private R() {
    }

    public static final class styleable {
        public static final int AvatarView_av_border_color = 0;
        public static final int AvatarView_av_border_width = 1;
        public static final int AvatarView_av_text_size_percentage = 2;
        public static final int AvatarView_colorPalette = 3;
        public static final int AvatarView_outlineColor = 4;
        public static final int AvatarView_outlineSize = 5;
        public static final int[] AvatarView = {2130968640, 2130968641, 2130968642, 2130968793, 2130969453, 2130969454};

        private styleable() {
        }
    }

    public static final class string {
        public static final int app_name = 2131886151;

        private string() {
        }
    }

    public static final class dimen {
        public static final int av_default_border_width;
        public static final int av_default_height = 2131165265;
        public static final int av_default_width = 2131165266;

        static {
            av_default_border_width = 2131165264;
        }

        private dimen() {
        }
    }

    public static final class color {
        public static final int av_bitmap_background_color;
        public static final int av_default_border;

        static {
            av_bitmap_background_color = 2131099680;
            av_default_border = 2131099681;
        }

        private color() {
        }
    }

    public static final class attr {
        public static final int av_border_color = 2130968640;
        public static final int av_border_width = 2130968641;
        public static final int av_text_size_percentage = 2130968642;

        private attr() {
        }
    }
}
