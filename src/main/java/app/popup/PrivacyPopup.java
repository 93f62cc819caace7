/*
 * Consent popup that inflates the privacy layout and shows a notice sentence with two clickable
 * spans. Each span opens WebViewActivity with a page title and an address. The disagree and agree
 * buttons pass their clicks to a PrivacyListener, and the checkbox is exposed for the caller to
 * read. Overlay, stacking and dismissal come from BasePopupWindow.
 */
package app.popup;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.draratro.magnifier.R;
import com.draratro.magnifier.ui.activity.WebViewActivity;

public class PrivacyPopup extends BasePopupWindow implements PopupWindow.OnDismissListener {

    public View contentView;

    /**
     * Must be set through setListener before either button is tapped, because the click handlers
     * call it without a null check.
     */
    public PrivacyListener listener;
    public CheckBox agreeCheckBox;
    /**
     * The spans use this to start activities and to read the link colour.
     */
    public Context hostContext;

    @Override
    public View createContentView(Context context) {
        // createContentView runs inside the BasePopupWindow constructor, before this class's
        // constructor body, so hostContext has to be set here as well.
        this.hostContext = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_privacy_policy, null);
        initViews();
        return contentView;
    }

    public PrivacyPopup(Context context) {
        super(context);
        hostContext = context;

    }

    public void setListener(PrivacyListener listener) {
        this.listener = listener;
    }

    public CheckBox getAgreeCheckBox() {
        return agreeCheckBox;
    }

    public final void initViews() {
        TextView privacyTextView = contentView.findViewById(R.id.privacy_content);
        TextView disagree = contentView.findViewById(R.id.disagree);
        TextView agree = contentView.findViewById(R.id.agree);
        // The popup never reads the checkbox state; callers query it through getAgreeCheckBox.
        agreeCheckBox = contentView.findViewById(R.id.checkbox);
        SpannableStringBuilder ssb = new SpannableStringBuilder("在使用本应用之前，请您认真阅读并了解《用户协议》和《隐私政策》。");
        // Offsets are character indices with an exclusive end: 18 to 24 covers 《用户协议》 (indices 18
        // to 23), and 25 to 31 covers 《隐私政策》 (25 to 30). The offsets must be updated whenever the
        // sentence changes.
        ssb.setSpan(new UserAgreementSpan(), 18, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new PrivacySpan(), 25, 31, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacyTextView.setText(ssb);
        // Without LinkMovementMethod the TextView does not deliver taps to ClickableSpan.onClick.
        privacyTextView.setMovementMethod(LinkMovementMethod.getInstance());
        disagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Throws NullPointerException if no listener has been set.
                listener.onDisagree(view);
            }
        });
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onAgree(view);
            }
        });
    }

    @Override
    public void onDismiss() {
    }

    public interface PrivacyListener {
        void onDisagree(View v);

        void onAgree(View v);
    }

    /**
     * Inner, not static, so it can reach hostContext to start WebViewActivity and read the link
     * colour.
     */
    public class PrivacySpan extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            // Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK
            // throws, so hostContext must be an Activity here.
            Intent intent = new Intent(hostContext, WebViewActivity.class);
            intent.putExtra("title", "隐私协议");
            intent.putExtra("url", "http://privacy.example/legal/index.html");
            hostContext.startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Called on every redraw, so each time the link is drawn underlined in colorPrimary_.
            ds.setColor(hostContext.getResources().getColor(R.color.colorPrimary_));
            ds.setUnderlineText(true);
        }
    }

    /**
     * Same as PrivacySpan, but opens the service agreement page with its own title.
     */
    public class UserAgreementSpan extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(hostContext, WebViewActivity.class);
            intent.putExtra("title", "服务协议");
            intent.putExtra("url", "http://privacy.example/legal/yonghu.html");
            hostContext.startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(hostContext.getResources().getColor(R.color.colorPrimary_));
            ds.setUnderlineText(true);
        }
    }

}
