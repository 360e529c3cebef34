/*
 * Echoes what the user types into an EditText as label text, trimmed and followed by the fixed
 * unit "cm". onCreate inflates the layout, looks up both views, and only then attaches the
 * watcher, since setListener uses etUnit.
 */
package com.renvibex.moldyun.main;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.renvibex.moldyun.R;

public class TestActivity extends AppCompatActivity {

    private String unit = "cm";
    private String temp = "";
    private TextView tvUnit;
    private EditText etUnit;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        initView();
        setListener();
    }

    private void initView() {
        tvUnit = findViewById(R.id.tv_unit);
        etUnit = findViewById(R.id.et_unit);
    }

    private void setListener() {
        etUnit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // For example, "  12 " becomes "12 cm". Whitespace-only input trims to an empty
                // string, and the check below then clears the label instead of showing " cm".
                temp = etUnit.getText().toString().trim();
                tvUnit.setText(temp + " " + unit);
                if (temp.length() == 0){
                    tvUnit.setText("");
                }
            }
        });
    }


}
