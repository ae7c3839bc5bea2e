/*
 * Activity that only inflates the activity_empty layout when created and adds no behavior of its
 * own.
 */
package com.teltavik.manga.page.main;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.teltavik.manga.R;

public class EmptyActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_empty);

    }
}
