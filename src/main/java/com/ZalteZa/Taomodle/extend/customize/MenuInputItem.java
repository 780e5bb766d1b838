/*
 * A form row that shows a label, an edit text and a divider line, all inflated from one layout and
 * set up from ItemInputView XML attributes. Callers read the trimmed text through getValue and
 * write it through setValue. A click on the inflated row first goes to the optional listener, and
 * then the edit text takes focus.
 */
package com.ZalteZa.Taomodle.extend.customize;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ZalteZa.Taomodle.R;

public class MenuInputItem extends LinearLayout implements View.OnClickListener {

    /**
     * This is an optional callback and may be null. It is set through setClicklistener and called
     * first in onClick.
     */
    mOnClicklistener clicklistener;
    private ViewGroup viewGroup;
    private TextView tvLable;
    private EditText etValue;
    private View line;

    public MenuInputItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUpViews(context, attrs);
    }

    private void setUpViews(Context context, AttributeSet attrs) {
        viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.property_item_input, null);
        tvLable = (TextView) viewGroup.findViewById(R.id.tv_label);
        etValue = (EditText) viewGroup.findViewById(R.id.et_value);
        line = viewGroup.findViewById(R.id.line);

        // The attributes are read by their index in the ItemInputView styleable array: 0 is the
        // label, 1 the text, 2 the hint, 3 enabled, 4 the input type, 5 the maximum length and 6
        // the divider mode.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ItemInputView);
        if (a.hasValue(0))
            tvLable.setText(a.getString(0));
        if (a.hasValue(1))
            etValue.setText(a.getString(1));
        if (a.hasValue(2))
            etValue.setHint(a.getString(2));
        if (a.hasValue(3))
            etValue.setEnabled(a.getBoolean(3, true));
        if (a.hasValue(4)) {
            // A value of 0 selects numeric input and 1 selects plain text. Any other value,
            // including the -1 default, keeps the input type from the layout.
            int type = a.getInt(4, -1);
            switch (type) {
                case 0:// 数字输入
                    etValue.setInputType(InputType.TYPE_CLASS_NUMBER);
                    break;
                case 1:// 字符输入
                    etValue.setInputType(InputType.TYPE_CLASS_TEXT);
                    break;
                default:
                    break;
            }
        }
        if (a.hasValue(6)) {
            // A value of 0 shows the divider and 1 hides it without keeping its space. Other
            // values leave the layout's visibility as it is.
            int type = a.getInt(6, 0);
            switch (type) {
                case 0:
                    line.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    line.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
        if (a.hasValue(5)) {
            // setFilters replaces any filters the edit text already had. An attribute value of 20,
            // for example, caps input at 20 characters.
            etValue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(a.getInteger(5, 100))});
        }
        // The TypedArray goes back to the system here, so every attribute read must come before
        // this line.
        a.recycle();

        viewGroup.setOnClickListener(this);
        // The layout root must have at least one child. Registering that first child too means a
        // click on it also reaches onClick.
        viewGroup.getChildAt(0).setOnClickListener(this);
        addView(viewGroup, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public String getValue() {
        // Leading and trailing whitespace is removed. The empty string is returned only while
        // etValue is unset.
        return etValue == null ? "" : etValue.getText().toString().trim();
    }

    public void setValue(String val) {
        if (etValue != null)
            etValue.setText(val);
    }

    public EditText getEditText() {
        return etValue;
    }


    public void setClicklistener(mOnClicklistener clicklistener1) {
        this.clicklistener = clicklistener1;
    }

    public mOnClicklistener getClicklistener() {
        return clicklistener;
    }


    @Override
    public void onClick(View v) {
        if (clicklistener != null)
            clicklistener.onClick(v);
        if (etValue != null) {
            etValue.setFocusable(true);
            etValue.setFocusableInTouchMode(true);
            etValue.requestFocus();
        }
    }

    public interface mOnClicklistener {
        void onClick(View view);
    }
}
