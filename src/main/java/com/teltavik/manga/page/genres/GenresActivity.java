/*
 * Hosts the genre browser screen. It reads an optional genre id from the launching intent and
 * applies night-mode styling through a status bar view. It then adds a GenresTabFragment into the
 * genres_fragment container. When the id is nonzero, it asks that fragment to preselect the
 * matching genre.
 */
package com.teltavik.manga.page.genres;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import androidx.fragment.app.FragmentTransaction;

import com.teltavik.manga.R;

import app.theme.ActivityDelegate;
import com.teltavik.common.utils.ToastUtils;

/**
 * @Description: 分类列表
 */
public class GenresActivity extends AppCompatActivity {
    public ActivityDelegate statusBarHelper;
    public int genresId;
    public View statusBarView;

    public static void start(Context context, int genresId) {
        Intent intent = new Intent(context, GenresActivity.class);
        intent.putExtra("genresId", genresId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_genres);

        if (getIntent() != null) {
            // A missing extra yields 0, which the check below treats as "no genre to preselect".
            genresId = getIntent().getIntExtra("genresId", 0);
        }

        statusBarView = findViewById(R.id.status_bar_view);
        statusBarHelper = new ActivityDelegate(this, statusBarView);
        statusBarHelper.applyNightMode();
        ToastUtils.setDarkMode(this, false);

        GenresTabFragment tabFragment = new GenresTabFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.genres_fragment, tabFragment);
        fragmentTransaction.commit();

        // commit() only schedules the transaction, so the fragment's views are not created yet
        // here; selectGenre therefore just records the id in currentCid, and showGenres applies it
        // once the genre list arrives.
        if (genresId != 0) {
            tabFragment.selectGenre(genresId);
        }
    }
}
