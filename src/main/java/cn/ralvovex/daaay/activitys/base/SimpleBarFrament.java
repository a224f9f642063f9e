/*
 * Inflates a simple bar with a title, a close button and a right-hand text. The close button
 * finishes the host activity, while the right text's click action is whatever the caller sets.
 * Every setter needs onCreateView to have run, since that is where the views are found.
 */
package cn.ralvovex.daaay.activitys.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.ralvovex.daaay.R;

public class SimpleBarFrament extends Fragment implements View.OnClickListener {
    private TextView mTitleText;
    private View mCloseBtn;
    private TextView mRightText;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.simple_bar, container, false);

        mTitleText = root.findViewById(R.id.title_text);
        mCloseBtn = root.findViewById(R.id.close_btn);
        mRightText = root.findViewById(R.id.right_text);

        mCloseBtn.setOnClickListener(this);

        return root;
    }

    public void setTitle(String title) {
        mTitleText.setText(title);
    }

    public void setRightTitle(String title) {
        mRightText.setText(title);
    }

    /**
     * Replaces any earlier listener on the right text. This fragment never handles that click
     * itself.
     */
    public void setRightClickListener(View.OnClickListener listener) {
        mRightText.setOnClickListener(listener);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onClick(View view) {
        // Only the close button is registered with this listener; the identity check keeps other
        // views from finishing the activity.
        if (view == mCloseBtn) {
            getActivity().finish();
        }
    }
}
