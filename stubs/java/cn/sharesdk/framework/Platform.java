// Stand-in for ShareSDK's Platform (sign-in and share service can't be had): only the members this app calls.
// showUser signs in with the account set through ShareSDK.setAccount and answers onComplete, or onError when none
// is set; share answers onComplete. The listener is called on the calling thread.
package cn.sharesdk.framework;

import android.graphics.Bitmap;

import java.util.HashMap;

public class Platform {
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private final String name;
    private PlatformActionListener listener;

    protected Platform(String name) {
        this.name = name;
    }

    public boolean isValid() {
        return ShareSDK.signedIn(name) != null;
    }

    public PlatformDb getDb() {
        PlatformDb db = ShareSDK.signedIn(name);
        return db != null ? db : new PlatformDb(null, null, null);
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * The account argument is ignored: sign-in uses only the account set through
     * ShareSDK.setAccount, and it happens even with no listener. ShareSDK's real showUser uses the
     * argument to name the user to fetch.
     */
    public void showUser(String account) {
        PlatformDb db = ShareSDK.signIn(name);
        if (listener == null) {
            return;
        }
        if (db == null) {
            listener.onError(this, ACTION_USER_INFOR, new IllegalStateException("没有可登录的" + name + "账号"));
            return;
        }
        HashMap<String, Object> res = new HashMap<String, Object>();
        res.put("nickname", db.getUserName());
        res.put("icon", db.getUserIcon());
        listener.onComplete(this, ACTION_USER_INFOR, res);
    }

    public void removeAccount() {
        ShareSDK.signOut(name);
    }

    /**
     * params is ignored and nothing is sent, unlike ShareSDK, which posts the content to the
     * platform.
     */
    public void share(ShareParams params) {
        if (listener != null) {
            listener.onComplete(this, ACTION_SHARE, new HashMap<String, Object>());
        }
    }

    public static class ShareParams {
        public String text;
        public String imagePath;
        private int shareType;
        private Bitmap imageData;
        private String title;
        private String titleUrl;
        private String imageUrl;
        private String comment;
        private String site;
        private String siteUrl;

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setImageData(Bitmap imageData) {
            this.imageData = imageData;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setSite(String site) {
            this.site = site;
        }

        public void setSiteUrl(String siteUrl) {
            this.siteUrl = siteUrl;
        }
    }
}
