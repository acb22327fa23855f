// Stand-in for ShareSDK's OnekeyShare: show() hands the title, text and URL on to Android's share sheet
// (an ACTION_SEND chooser), which lists the apps that can share them.
package cn.sharesdk.onekeyshare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class OnekeyShare {
    private String title;
    private String text;
    private String url;

    /** The share sheet hands over to apps and never signs in to them. */
    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** A share sheet entry carries no link for its title; the URL goes with the text. */
    public void setTitleUrl(String titleUrl) {
    }

    public void setText(String text) {
        this.text = text;
    }

    /** The share sheet sends text only; the receiving app shows the link's own preview image. */
    public void setImageUrl(String imageUrl) {
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /** The share sheet has no separate comment, site name or site URL. */
    public void setComment(String comment) {
    }

    public void setSite(String site) {
    }

    public void setSiteUrl(String siteUrl) {
    }

    public void show(Context context) {
        String body = text == null ? "" : text;
        if (url != null && !body.contains(url)) body = body.isEmpty() ? url : body + " " + url;
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title)
                .putExtra(Intent.EXTRA_TEXT, body);
        Intent chooser = Intent.createChooser(send, title);
        if (!(context instanceof Activity)) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
