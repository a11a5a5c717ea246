// Stand-in for a ShareSDK platform: sharing is not available here and always reports an error.
package cn.sharesdk.framework;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Platform {
    private static final int ACTION_SHARE = 9;

    private final String name;
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * This stub never sends anything and always ends in onError; ShareSDK hands the content to the
     * platform and calls onComplete on success.
     */
    public void share(ShareParams params) {
        System.out.println("[ShareSDK] sharing to " + name + " is not available here");
        final PlatformActionListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() -> l.onError(this, ACTION_SHARE,
                    new UnsupportedOperationException("sharing to " + name + " is not available here")));
        }
    }

    public static class ShareParams {

        public void setTitle(String title) {
        }

        public void setText(String text) {
        }

        public void setActivity(Activity activity) {
        }

        public void setImageUrl(String imageUrl) {
        }

        public void setShareType(int shareType) {
        }

        public void setUrl(String url) {
        }
    }
}
