// Stand-in for ImageSelector's picker (com.donkingliang.imageselector), which no registry serves: lists
// the device's images from MediaStore, newest first; the user ticks up to the allowed count and
// confirms, and the paths go back under "select_result".
package com.donkingliang.imageselector;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.donkingliang.imageselector.utils.ImageSelector;

import java.util.ArrayList;

public class ImageSelectorActivity extends Activity {

    private final ArrayList<String> mPaths = new ArrayList<>();
    private ListView mListView;
    private int mMaxCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMaxCount = getIntent().getIntExtra(ImageSelector.MAX_SELECT_COUNT, 9);
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                mPaths.add(cursor.getString(0));
            }
        } catch (RuntimeException e) {
            // No media provider: the list stays empty.
        }
        mListView = new ListView(this);
        mListView.setChoiceMode(mMaxCount == 1 ? ListView.CHOICE_MODE_SINGLE : ListView.CHOICE_MODE_MULTIPLE);
        // Each image appears as its file path in a plain checkable text row; ImageSelector's own
        // picker shows the images as thumbnails in a grid.
        mListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, mPaths));
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            if (mListView.getCheckedItemCount() > mMaxCount) {
                mListView.setItemChecked(position, false);
                Toast.makeText(this, "≤ " + mMaxCount, Toast.LENGTH_SHORT).show();
            }
        });
        Button ensure = new Button(this);
        ensure.setText(android.R.string.ok);
        ensure.setOnClickListener(v -> finishWithSelection());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(mListView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(ensure);
        setContentView(root);
    }

    private void finishWithSelection() {
        ArrayList<String> selected = new ArrayList<>();
        SparseBooleanArray checked = mListView.getCheckedItemPositions();
        for (int i = 0; i < mPaths.size(); i++) {
            if (checked.get(i)) {
                selected.add(mPaths.get(i));
            }
        }
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(ImageSelector.SELECT_RESULT, selected));
        finish();
    }
}
