/*
 * A numeric code entry field. Typing goes into an EditText whose own text and cursor are hidden,
 * and a row of maxLength TextView cells shows one character each. Each text change redraws every
 * cell and moves a blinking cursor, made of a fading "|", to the first empty cell. When all cells
 * are filled, the blink stops and the whole string goes to the delegate. One shared animator
 * drives the blink: it is replaced on every cursor move, cancelled on detach and restarted on
 * attach.
 */
package cn.ralvovex.daaay.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralvovex.daaay.R;

public class VerificationCodeView extends FrameLayout implements TextWatcher {

    public interface IVerificationCodeView {
        void onInputComplete(String text);
    }

    private EditText editText;
    private LinearLayout linearLayout;

    private Context mContext;
    private IVerificationCodeView mDelegate;

    /**
     * Default cell count, replaced by vcv_maxLength in init before any cells are built.
     */
    private int maxLength = 6;

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public VerificationCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }


    public VerificationCodeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    public void setDelegate(IVerificationCodeView delegate) {
        mDelegate = delegate;
    }

    /**
     * Style values read from attributes in init; the cell loop and later redraws use them.
     */
    private int cursorColor = 0;
    private int numberColor = 0;
    private Drawable numberFocusedBackground = null;
    private Drawable numberBackground = null;
    private int numberSpacing = 0;
    private float numberSize = 0;

    private void init(Context context, AttributeSet attrs) {
        mContext = context;

        // 获取自定义属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.VerificationCodeView);
        // maxLength sets both the cell count and the input cap.
        maxLength = typedArray.getInt(R.styleable.VerificationCodeView_vcv_maxLength, 6);
        cursorColor = typedArray.getColor(R.styleable.VerificationCodeView_vcv_cursorColor, Color.BLUE);
        numberColor = typedArray.getColor(R.styleable.VerificationCodeView_vcv_numberColor, Color.WHITE);
        numberBackground = typedArray.getDrawable(R.styleable.VerificationCodeView_vcv_numberBackground);
        numberFocusedBackground = typedArray.getDrawable(R.styleable.VerificationCodeView_vcv_numberFocusedBackground);
        // These defaults are raw pixels, since getDimension and getDimensionPixelSize return the
        // default value without conversion.
        numberSpacing = typedArray.getDimensionPixelSize(R.styleable.VerificationCodeView_vcv_numberSpacing, 10);
        numberSize = typedArray.getDimension(R.styleable.VerificationCodeView_vcv_numberSize, 20);
        typedArray.recycle();

        editText = new EditText(mContext);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setCursorVisible(false);
        // Zero text size and a hidden cursor keep the real input invisible, so only the cells
        // display the digits.
        editText.setTextSize(0);
        // The length cap keeps the text no longer than the cell count, so afterTextChanged never
        // indexes past the last cell.
        InputFilter[] filters = {new InputFilter.LengthFilter(maxLength)};
        editText.setFilters(filters);
        editText.setBackground(null);
        editText.setTextIsSelectable(false);
        FrameLayout.LayoutParams editTextParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        editText.setLayoutParams(editTextParams);
        editText.addTextChangedListener(this);
        // Added first so the cell row, added next, is drawn above it.
        this.addView(editText);

        linearLayout = new LinearLayout(mContext);
        FrameLayout.LayoutParams linearLayoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        linearLayout.setLayoutParams(linearLayoutParams);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        this.addView(linearLayout);

        for (int i = 0; i < maxLength; i++) {
            TextView tv = new TextView(mContext);
            tv.setGravity(Gravity.CENTER);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
            // Zero width with weight 1 splits the row equally among the cells; every cell,
            // including the first, gets numberSpacing as its start margin.
            params.weight = 1;
            params.setMarginStart(numberSpacing);
            tv.setLayoutParams(params);
            tv.setBackground(numberBackground);

            linearLayout.addView(tv);
        }

        // The cursor starts in the first cell.
        updateCursor(0);
    }

    private ValueAnimator animator = null;

    private void updateCursor(int tag) {
        if(animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
        // tag is the index of the cell that gets the cursor.
        TextView tv = (TextView) linearLayout.getChildAt(tag);
        tv.setBackground(numberFocusedBackground);
        tv.setText("|");
        // The cursor glyph is drawn 2 px smaller than the digits.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, numberSize-2);

        // The RGB parts are taken from cursorColor and its alpha is replaced by the animated
        // value; e.g. the default Color.BLUE gives r=0, g=0, b=255.
        int r = (cursorColor >> 16) & 0xff;
        int g = (cursorColor >> 8) & 0xff;
        int b = (cursorColor) & 0xff;
        // The value fades from 1 to 0 over one second and restarts, giving alpha = a*255; halfway
        // through, a=0.5 gives alpha 127.
        animator = ValueAnimator.ofFloat(1, 0);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setStartDelay(100L);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float a = (float) valueAnimator.getAnimatedValue();
                int alpha = (int) (a*255);
                tv.setTextColor(Color.argb(alpha, r, g, b));
            }
        });
        animator.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The blink stopped at detach starts again while a cell is still empty.
        if (animator != null && editText.length() < maxLength) {
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The blink repeats forever, so it stops when the view leaves its window.
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

    @Override
    public void afterTextChanged(Editable editable) {
        // Example with maxLength 6: a length of 3 shows three digits and puts the cursor in cell
        // index 3; a length of 6 ends input.
        int editLength = editable.length();
        // Every cell is reset on each change, so deletions redraw correctly and the old cursor
        // text and background are cleared.
        for (int i = 0; i < maxLength; i++) {
            TextView tv = (TextView) linearLayout.getChildAt(i);
            tv.setBackground(numberBackground);
            tv.setTextColor(numberColor);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, numberSize);
            tv.setText("");

            if (i < editable.length()) {
                tv.setText(String.valueOf(editable.charAt(i)));
            }
        }
        if (editLength < maxLength){
            updateCursor(editLength);
        } else {
            // animator is never null here because init already called updateCursor once.
            animator.removeAllListeners();
            animator.cancel();
            if (mDelegate != null) {
                // The delegate fires each time the field becomes full, so deleting a digit and
                // typing it again reports the code again.
                mDelegate.onInputComplete(editText.getText().toString());
            }
        }
    }
}
