/*
 * Passcode entry built in code: stacked lock and unlock icons, a prompt, one dot per password
 * digit and a 3-column keypad. Each key edits the typed digits and recolours the dots through
 * applyStatusColor; in mode 1 a full entry goes to check, which reads and clears the entry through
 * finishInput, hides the keypad and runs a pulse whose listener is the correct or wrong animator.
 * Dots are created only when a colour is applied, so password must be set before the view is
 * attached or a key is pressed.
 */
package flc.ast.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ysm.tmscgg.kgwpg.R;

/**
 * Digit keypad with a row of dots, a prompt and a lock icon. In check mode (mode 1) the code typed
 * is checked once it has as many digits as password: a match runs CorrectPasscodeAnimator, anything
 * else WrongPasscodeAnimator, after which the user can type again.
 */
public class PasscodeView extends LinearLayout {

    public interface PasscodeListener {
        void onFail();

        void onSuccess();
    }

    /**
     * Also fixes how many dots are drawn and how many digits can be typed.
     */
    public String password = "";
    public int mode;
    public PasscodeListener listener;
    public boolean notifyWrong;
    public View inputLayout;
    public TextView tvPrompt;
    public CharSequence correctText;
    public CharSequence wrongText;
    public View lockIcon;
    public View unlockIcon;
    public ViewGroup indicatorLayout;
    public int normalStatusColor = Color.parseColor("#333333");
    public int correctStatusColor = Color.parseColor("#2EAD5B");
    public int wrongStatusColor = Color.parseColor("#FF5757");

    private static final int EMPTY_COLOR = Color.parseColor("#DDDDDD");
    private final StringBuilder mTyped = new StringBuilder();
    /**
     * Remembered so onAttachedToWindow can redraw the dots in the last colour applied.
     */
    private int mStatusColor = normalStatusColor;

    public PasscodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        correctText = context.getString(R.string.passcode_correct);
        wrongText = context.getString(R.string.passcode_wrong);

        FrameLayout icons = new FrameLayout(context);
        // The lock starts fully shown and the unlock icon hidden at scale 0, stacked in the same
        // frame.
        lockIcon = icon(context, R.drawable.albums_lock, 1f);
        unlockIcon = icon(context, R.drawable.albums_unlock, 0f);
        icons.addView(lockIcon);
        icons.addView(unlockIcon);
        addView(icons);

        tvPrompt = new TextView(context);
        tvPrompt.setText(R.string.passcode_prompt);
        tvPrompt.setTextColor(normalStatusColor);
        tvPrompt.setPadding(0, dp(16), 0, dp(16));
        tvPrompt.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(tvPrompt);

        LinearLayout dots = new LinearLayout(context);
        dots.setGravity(Gravity.CENTER_HORIZONTAL);
        indicatorLayout = dots;
        addView(indicatorLayout);

        GridLayout keypad = new GridLayout(context);
        keypad.setColumnCount(3);
        // The blank tenth key keeps 0 in the middle column under 8; it gets no click listener.
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "⌫"};
        for (String key : keys) {
            TextView button = new TextView(context);
            button.setText(key);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            button.setTextColor(normalStatusColor);
            button.setGravity(Gravity.CENTER);
            button.setLayoutParams(new ViewGroup.LayoutParams(dp(80), dp(64)));
            if (!key.isEmpty()) button.setOnClickListener(v -> onKey(key));
            keypad.addView(button);
        }
        inputLayout = keypad;
        LayoutParams keypadParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        keypadParams.topMargin = dp(24);
        addView(keypad, keypadParams);
    }

    private ImageView icon(Context context, int res, float shown) {
        ImageView view = new ImageView(context);
        view.setImageResource(res);
        view.setAlpha(shown);
        view.setScaleX(shown);
        view.setScaleY(shown);
        return view;
    }

    private int dp(int value) {
        // Example: 14 dp at density 2.75 is 38.5 and rounds to 39 pixels.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private void onKey(String key) {
        if (key.equals("⌫")) {
            if (mTyped.length() > 0) mTyped.deleteCharAt(mTyped.length() - 1);
        } else if (mTyped.length() < password.length()) {
            mTyped.append(key);
        }
        // Each key press returns the dots and prompt to the normal colour.
        applyStatusColor(this, normalStatusColor);
        if (mode == 1 && mTyped.length() > 0 && mTyped.length() == password.length()) check();
    }

    /** Hides the keypad while the dots pulse once, then hands over to the result's animator. */
    private void check() {
        // finishInput clears the entry before the animation, so the next try starts empty.
        boolean correct = finishInput(this).equals(password);
        // Hidden rather than gone so the layout does not shift while the result plays.
        inputLayout.setVisibility(INVISIBLE);
        Animator pulse = ObjectAnimator.ofFloat(indicatorLayout, View.ALPHA, 1f, 0.3f, 1f).setDuration(300);
        pulse.addListener(correct ? new CorrectPasscodeAnimator(this) : new WrongPasscodeAnimator(this));
        pulse.start();
    }

    /**
     * Colours the dots and the prompt: the normal colour fills only the digits typed, any other
     * fills them all.
     */
    public static void applyStatusColor(PasscodeView view, int color) {
        view.mStatusColor = color;
        view.tvPrompt.setTextColor(color);
        int count = view.password.length();
        // Adds or removes dots until their count equals the password length.
        while (view.indicatorLayout.getChildCount() < count) {
            View dot = new View(view.getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            dot.setBackground(shape);
            LayoutParams params = new LayoutParams(view.dp(14), view.dp(14));
            params.setMargins(view.dp(6), 0, view.dp(6), 0);
            view.indicatorLayout.addView(dot, params);
        }
        while (view.indicatorLayout.getChildCount() > count) view.indicatorLayout.removeViewAt(count);
        for (int i = 0; i < count; i++) {
            // Example: with a 4-digit password and 2 typed, the normal colour fills 2 dots and any
            // other colour fills all 4.
            boolean filled = color != view.normalStatusColor || i < view.mTyped.length();
            ((GradientDrawable) view.indicatorLayout.getChildAt(i).getBackground()).setColor(filled ? color : EMPTY_COLOR);
        }
    }

    /** Ends the current entry: returns the digits typed and clears them for the next try. */
    public static String finishInput(PasscodeView view) {
        String code = view.mTyped.toString();
        // Clears the digits so the next entry starts from an empty code.
        view.mTyped.setLength(0);
        return code;
    }

    public Animator createShakeAnimator(View target) {
        float step = dp(10);
        // Swings 10 dp each way, then half that, and settles at 0 over 400 ms; the caller starts
        // it.
        return ObjectAnimator.ofFloat(target, View.TRANSLATION_X, 0, step, -step, step, -step, step / 2, 0)
                .setDuration(400);
    }

    public int getWrongStatusColor() {
        return wrongStatusColor;
    }

    /** Draws the empty dots once the password is known. */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The password can be set after construction, so the dots are built here once the view is
        // attached.
        applyStatusColor(this, mStatusColor);
    }
}
