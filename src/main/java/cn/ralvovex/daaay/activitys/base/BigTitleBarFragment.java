/*
 * Inflates a large title bar whose close button finishes the host activity. setTitle works only
 * after onCreateView has run, because that is where the title view is found.
 */
package cn.ralvovex.daaay.activitys.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.ralvovex.daaay.R;

public class BigTitleBarFragment extends Fragment{
    TextView mTitleText;
    ImageButton mCloseBtn;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.big_title_bar, container, false);

        mTitleText = root.findViewById(R.id.title_text);
        mCloseBtn = root.findViewById(R.id.close_btn);

        mCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });

        return root;
    }

    /**
     * Needs onCreateView to have run first; before that mTitleText is still unset.
     */
    public void setTitle(String title) {
        mTitleText.setText(title);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
