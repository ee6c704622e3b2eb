// Stand-in for the social share library: what to share.
package com.social;

import java.io.Serializable;

public class ShareBean implements Serializable {
    public String title, text, url;

    public ShareBean(String title, String text, String url) {
        this.title = title;
        this.text = text;
        this.url = url;
    }
}
