/*
 * Wraps an EditText with a delete icon that is shown only while the field has text and clears the
 * field when tapped. A TextWatcher keeps the icon's visibility in step with the text. getString
 * and setString give trimmed read access and write access to the field.
 */
package com.selvanor.zhidao.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selvanor.zhidao.R;

public class ClearEditView extends LinearLayout {

    private ImageView      mImageView;
    private EditText       mEditText;

    public ClearEditView(Context context) {
        this(context, null);
    }

    public ClearEditView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClearEditView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_clear_edit, this);

        mEditText = view.findViewById(R.id.edit_phone);
        // The watcher reads mImageView only when it fires, so assigning that field a few lines
        // later works because no text change happens in between.
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Until the first edit, the icon's visibility is whatever the layout declares.
                if (editable.length() == 0) {
                    mImageView.setVisibility(GONE);
                } else {
                    mImageView.setVisibility(VISIBLE);
                }
            }
        });
        mImageView = view.findViewById(R.id.iv_delete);
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               if (mEditText != null) {
                   // Setting empty text fires afterTextChanged, which then hides the icon.
                   mEditText.setText("");
               }
            }
        });
    }

    public String getString() {
        // Returns the trimmed text, or an empty string if the EditText is missing.
        return mEditText != null ? mEditText.getText().toString().trim() : "";
    }

    public void setString(String string) {
        if (mEditText != null) {
            // setText also runs the watcher, so the icon follows programmatic changes too.
            mEditText.setText(string);
        }
    }
}
