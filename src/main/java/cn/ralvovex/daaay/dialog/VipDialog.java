/*
 * Builds a VIP information dialog from the dialog_vip layout. It fills the dialog's text views
 * from string resources and gives the large title a font loaded from the app's assets. The
 * constructor registers the dialog itself as click listener on the close view and on two agreement
 * labels, so taps on them arrive in onClick. onClick lets the base class handle the tap first,
 * then compares the clicked view by identity and starts one of two agreement activities through
 * the inherited context.
 */
package cn.ralvovex.daaay.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import cn.ralvovex.daaay.R;
import cn.ralvovex.daaay.activitys.mine.setting.RenewalAgreementActivity;
import cn.ralvovex.daaay.activitys.mine.setting.VipAgreementActivity;

import com.xuexiang.xui.utils.ResUtils;

public class VipDialog extends BaseDialog {

    private TextView mBigTitleText;
    private TextView mUserAgreementText;
    private TextView mPrivacyAgreementText;
    private TextView mVipInfoText;

    public VipDialog(Context context) {
        super(context, R.layout.dialog_vip);
        // mCloseView is inherited rather than declared here; without this listener its taps would
        // never reach onClick.
        mCloseView = findViewById(R.id.close_view);
        mCloseView.setOnClickListener(this);

        mBigTitleText = findViewById(R.id.big_title_text);
        // The font is read from assets/fonts/oswald.ttf each time a dialog is constructed.
        mBigTitleText.setTypeface(Typeface.createFromAsset(this.getContext().getAssets(), "fonts/oswald.ttf"));

        mUserAgreementText = findViewById(R.id.vip_user);
        mPrivacyAgreementText = findViewById(R.id.vip_privacy);
        mVipInfoText = findViewById(R.id.vip_info_text);
        //sets the string resources
        mVipInfoText.setText(ResUtils.getString(R.string.vip_info));
        // The view kept in mUserAgreementText shows the renewal label and opens
        // RenewalAgreementActivity in onClick; mPrivacyAgreementText shows the service label and
        // opens VipAgreementActivity.
        mUserAgreementText.setText(ResUtils.getString(R.string.extra_renew_label));
        mPrivacyAgreementText.setText(ResUtils.getString(R.string.extra_service_label));
        mUserAgreementText.setOnClickListener(this);
        mPrivacyAgreementText.setOnClickListener(this);

        TextView vipContent = findViewById(R.id.vip_content);
        vipContent.setText(ResUtils.getString(R.string.vip_content));
        TextView vipTitle = findViewById(R.id.vip_title);
        vipTitle.setText(ResUtils.getString(R.string.vip_title));

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        if (view == mUserAgreementText) {
            mContext.startActivity(new Intent(mContext, RenewalAgreementActivity.class));
        } else if (view == mPrivacyAgreementText) {
            mContext.startActivity(new Intent(mContext, VipAgreementActivity.class));
        }
    }

}
