// Stand-in for the trial dialog library's builder: a small Dialog built in code.
package d.b.a.a.a;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import d.b.a.a.b_2;

public class a_2 {
    private final Activity activity;
    private String title;
    private String message;
    private String positiveText;
    private String positiveColor;
    private String negativeText;
    private String negativeColor;
    private boolean cancellable;
    private int imageRes;
    private b_2 positiveListener;
    private b_2 negativeListener;

    public a_2(Activity activity) {
        this.activity = activity;
    }

    public a_2 m(String title) {
        this.title = title;
        return this;
    }

    public a_2 h(String message) {
        this.message = message;
        return this;
    }

    public a_2 l(String text) {
        positiveText = text;
        return this;
    }

    /** A colour as Color.parseColor reads it, e.g. "#AARRGGBB". */
    public a_2 k(String color) {
        positiveColor = color;
        return this;
    }

    public a_2 j(String text) {
        negativeText = text;
        return this;
    }

    public a_2 i(String color) {
        negativeColor = color;
        return this;
    }

    public a_2 f(boolean cancellable) {
        this.cancellable = cancellable;
        return this;
    }

    public a_2 g(int imageRes) {
        this.imageRes = imageRes;
        return this;
    }

    public a_2 b(b_2 listener) {
        positiveListener = listener;
        return this;
    }

    public a_2 a(b_2 listener) {
        negativeListener = listener;
        return this;
    }

    public Dialog e() {
        Dialog dialog = new Dialog(activity);
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);
        if (imageRes != 0) {
            ImageView image = new ImageView(activity);
            image.setImageResource(imageRes);
            content.addView(image);
        }
        TextView titleView = new TextView(activity);
        titleView.setText(title);
        titleView.setTextSize(20);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setGravity(Gravity.CENTER);
        content.addView(titleView);
        TextView messageView = new TextView(activity);
        messageView.setText(message);
        messageView.setPadding(0, padding, 0, padding);
        content.addView(messageView);
        LinearLayout buttons = new LinearLayout(activity);
        if (negativeText != null) {
            buttons.addView(button(dialog, negativeText, negativeColor, negativeListener),
                    new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        buttons.addView(button(dialog, positiveText, positiveColor, positiveListener),
                new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        content.addView(buttons);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        dialog.setCancelable(cancellable);
        dialog.show();
        return dialog;
    }

    // A click closes the dialog, then calls the button's listener.
    private Button button(Dialog dialog, String text, String color, b_2 listener) {
        Button button = new Button(activity);
        button.setText(text);
        if (color != null) {
            button.setBackgroundColor(Color.parseColor(color));
        }
        button.setOnClickListener(view -> {
            dialog.dismiss();
            if (listener != null) {
                listener.a();
            }
        });
        return button;
    }
}
