// Stand-in for the ad SDK (not to be had here; an ad service is not rebuilt): rendering makes a plain
// coloured view sized from the slot.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TTNativeExpressAd {
    private final Context context;
    private final AdSlot slot;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislike;
    private View view;
    private boolean destroyed;

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String message, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * The activity is ignored and no dislike dialog appears: this stub's close word calls
     * onSelected directly, whereas the SDK first shows its own dislike choices.
     */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback dislike) {
        this.dislike = dislike;
    }

    public void render() {
        if (destroyed) {
            listener.onRenderFail(null, "ad destroyed", -4);
            return;
        }
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout layout = new LinearLayout(context);
        layout.setBackgroundColor(Color.rgb(21, 101, 192));
        layout.setMinimumWidth((int) (slot.width * density));
        layout.setMinimumHeight((int) (slot.height * density));
        layout.addView(word("广告", Color.TRANSPARENT));
        if (dislike != null) {
            TextView close = word("关闭", Color.rgb(198, 40, 40));
            close.setOnClickListener(v -> dislike.onSelected(0, "不感兴趣", false));
            layout.addView(close);
        }
        view = layout;
        listener.onRenderSuccess(view, slot.width, slot.height);
    }

    private TextView word(String text, int background) {
        TextView word = new TextView(context);
        word.setText(text);
        word.setTextColor(Color.WHITE);
        word.setBackgroundColor(background);
        word.setPadding(16, 8, 16, 8);
        return word;
    }

    public void showInteractionExpressAd(Activity activity) {
        new AlertDialog.Builder(activity).setView(view).setOnDismissListener(dialog -> {
            if (listener instanceof AdInteractionListener) ((AdInteractionListener) listener).onAdDismiss();
        }).show();
        listener.onAdShow(view, 0);
    }

    public void destroy() {
        // This stub only marks the ad so that a later render fails; unlike the SDK, it releases no
        // view or resources.
        destroyed = true;
    }
}
