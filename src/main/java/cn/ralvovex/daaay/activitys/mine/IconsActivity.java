/*
 * Shows six launcher-icon choices, checks the one whose alias matches the stored setting, and lets
 * a VIP user switch the app's launcher component. A row tap goes from ListAdapter.onClick to
 * setCurrentSelected, which checks VIP status. A non-VIP user gets a purchase dialog. A VIP user
 * gets a confirm dialog, which stores the alias and calls setAlias. ListAdapter owns the list, the
 * selected index and the VIP flag, and each of its setters rebinds every row. setAlias walks the
 * same adapter list, so the adapter's items define the full set of components that get toggled.
 */
package cn.ralvovex.daaay.activitys.mine;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.ralvovex.daaay.R;
import cn.ralvovex.daaay.activitys.base.IconBean;
import cn.ralvovex.daaay.activitys.base.SimpleActivity;
import cn.ralvovex.daaay.dialog.AffirmDialog;
import cn.ralvovex.daaay.dialog.BaseDialog;
import cn.ralvovex.daaay.dialog.BuyVipDialog;
import cn.ralvovex.daaay.utils.SettingSPUtils;
import cn.ralvovex.daaay.utils.UserStatusUtil;

import com.xuexiang.xui.utils.ResUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user choose a launcher icon. Each entry's alias is appended to
 * "cn.ralvovex.daaay.activitys." to name a component, and exactly one of those components is left
 * enabled.
 */
public class IconsActivity extends SimpleActivity {

    private RecyclerView mRecyclerView;
    private ListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_icons);
        setNavTitle(R.string.personality_icons);

        // Stored alias from settings, compared below against each entry's alias to pick the
        // initial checkmark.
        String selectedIcon = SettingSPUtils.getInstance().getAppIcon();

        mRecyclerView = findViewById(R.id.recycler_view);

        // Stays 0, the first entry, when no alias equals the stored value, for example when
        // nothing has been saved yet.
        int currentSelect = 0;

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Every row tap is routed through setCurrentSelected with the adapter position.
        mAdapter = new ListAdapter(this, new ListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                setCurrentSelected(position);
            }
        });
        mRecyclerView.setAdapter(mAdapter);

        // setAlias turns each bean's alias into a component name under
        // cn.ralvovex.daaay.activitys, so every alias here must name a component declared in that
        // package.
        List<IconBean> list = new ArrayList<>();

        list.add(new IconBean(ResUtils.getString(R.string.jingdian), R.drawable.icon_01, "SplashActivity", false));
        list.add(new IconBean(ResUtils.getString(R.string.feiben), R.drawable.icon_02, "feiben", true));
        list.add(new IconBean(ResUtils.getString(R.string.xingqiu), R.drawable.icon_03, "xingqiu", true));
        list.add(new IconBean(ResUtils.getString(R.string.tiaowang), R.drawable.icon_04, "tiaowang", true));
        list.add(new IconBean(ResUtils.getString(R.string.yemu), R.drawable.icon_05, "yemu", true));
        list.add(new IconBean(ResUtils.getString(R.string.manbu), R.drawable.icon_06, "manbu", true));

        // Linear search where the first match wins. A stored value of "yemu" selects index 4.
        for(int i = 0; i < list.size(); i ++){
            if(list.get(i).alias.equals(selectedIcon)){
                currentSelect = i;
                break;
            }
        }

        // The adapter keeps this exact list reference, and setAlias later iterates it to disable
        // components.
        mAdapter.setupList(list, currentSelect);

        // The adapter's VIP flag starts false, so Pro labels stay visible until this callback
        // reports VIP.
        fetchVipStatus();

    }

    private void fetchVipStatus() {
        UserStatusUtil.getInstance().checkVip(new UserStatusUtil.ICallback() {
            @Override
            public void onSuccess(Boolean isVip) {
                mAdapter.setIsVip(isVip);
            }
        });
    }

    /**
     * VIP status is queried again on each tap instead of reading the adapter's cached flag. Only a
     * VIP result passes the tapped row's alias on; any other result opens the purchase dialog,
     * whichever row was tapped.
     */
    private void setCurrentSelected(int pos){
        UserStatusUtil.getInstance().checkVip(new UserStatusUtil.ICallback() {
            @Override
            public void onSuccess(Boolean isVip) {
                if(isVip){
                    IconBean bean = mAdapter.getItem(pos);
                    setupIcon(bean.alias);
                }else {
                    new BuyVipDialog(IconsActivity.this).show();
                }
            }
        });
    }

    /**
     * The alias is saved to settings before the components are switched, so the stored choice and
     * the enabled component agree when the screen is next opened.
     */
    private void setupIcon(String alias){
        new AffirmDialog(this, ResUtils.getString(R.string.str_restart_app_when_success)).setCallBack(new BaseDialog.IDialogCallBack() {
            @Override
            public void onDialogCallBack(int btn, Object obj) {
                // Button value 1 is the only one acted on; any other value closes the dialog with
                // nothing changed.
                if(btn == 1){
                    SettingSPUtils.getInstance().setAppIcon(alias);
                    setAlias(alias);
                }
            }
        }).show();
    }


    /**
     * Binds one row's views. setup draws the icon, title and Pro label, and setSelected draws the
     * checkbox state.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private Context mContext;
        private ImageView mIconView, mCheckBox;
        private TextView mTitleText, mProText;

        public ViewHolder(@NonNull View itemView, Context context) {
            super(itemView);
            mContext = context;
            mIconView = itemView.findViewById(R.id.icon);
            mTitleText = itemView.findViewById(R.id.title_text);
            mProText = itemView.findViewById(R.id.pro_text);
            mCheckBox = itemView.findViewById(R.id.check_box);
        }

        public void setup(int icon, String title, boolean isPro, boolean isVip){
            mIconView.setBackgroundResource(icon);
            mTitleText.setText(title);
            // The label shows only for a Pro entry when the user is not VIP; isPro true and isVip
            // false gives VISIBLE. INVISIBLE keeps the label's space, so titles stay aligned
            // across rows.
            mProText.setVisibility(isPro && !isVip ? View.VISIBLE : View.INVISIBLE);
        }

        public void setSelected(boolean isSelected){
            mCheckBox.setBackgroundResource(isSelected ? R.mipmap.checkbox_selected_icon : R.mipmap.checkbox_normal_icon);
        }

    }

    /**
     * Holds the bean list, the selected index and the VIP flag, and rebinds all rows whenever any
     * of them changes. The adapter is also the single click listener for every row and reads the
     * position from the row's tag.
     */
    public static class ListAdapter extends RecyclerView.Adapter<ViewHolder> implements View.OnClickListener {

        private List<IconBean> mList = new ArrayList<>();
        private Context mContext;

        public int selectedItem = 0;
        private OnItemClickListener mOnItemClickListener;

        private boolean mIsVip = false;

        public ListAdapter(Context context, OnItemClickListener listener) {
            super();
            mContext = context;
            mOnItemClickListener = listener;
        }

        public IconBean getItem(int position){
            return mList.get(position);
        }

        /**
         * Takes the caller's list reference instead of copying it, and replaces the selection in
         * the same step.
         */
        public void setupList(List<IconBean> list, int selectedItem){
            this.mList = list;
            this.selectedItem = selectedItem;
            notifyDataSetChanged();
        }

        public void setSelected(int selectedItem){
            this.selectedItem = selectedItem;
            notifyDataSetChanged();
        }

        public void setIsVip(boolean isVip){
            mIsVip = isVip;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.icon_item, parent, false);
            ViewHolder viewHolder = new ViewHolder(view, mContext);
            // One shared listener for all rows; onClick tells rows apart by the tag set during
            // binding.
            view.setOnClickListener(this);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            IconBean bean = mList.get(position);

            // The tag is rewritten on every bind, so a recycled view reports its current position
            // and not the one it was created for.
            holder.itemView.setTag(position);
            holder.setup(bean.icon, bean.title, bean.isPro, mIsVip);
            holder.setSelected(selectedItem == position);

        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        @Override
        public void onClick(View v) {

            // Reads the Integer position stored by onBindViewHolder.
            int pos = (Integer) v.getTag();
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(pos);
            }

        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        interface OnItemClickListener{
            void onItemClick(int position);
        }
    }

    /**
     * 设置切换的Activity名称
     *
     * @param alias 活动的名称
     */
    public void setAlias(String alias) {
        // The loop disables every listed component, including the chosen one, and the chosen one
        // is then enabled again at the end.
        final PackageManager packageManager = getPackageManager();
        for(int i = 0; i < mAdapter.getItemCount(); i ++){
            IconBean bean = mAdapter.getItem(i);
            // Alias "feiben" gives component "cn.ralvovex.daaay.activitys.feiben", and
            // "SplashActivity" gives "cn.ralvovex.daaay.activitys.SplashActivity".
            ComponentName componentName = new ComponentName(this, "cn.ralvovex.daaay.activitys." + bean.alias);
            int currentState = packageManager.getComponentEnabledSetting(componentName);
            // The default state is not equal to DISABLED, so a component still in its manifest
            // default is disabled explicitly. A component already disabled is skipped.
            if (currentState != PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
                // DONT_KILL_APP keeps the process alive while the loop runs through the remaining
                // components.
                packageManager.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            }
        }

        ComponentName componentName = new ComponentName(this, "cn.ralvovex.daaay.activitys." + alias);
        // Flags are 0 here, not DONT_KILL_APP, so the system may stop the app once the new
        // component is enabled.
        packageManager.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, 0);
    }

}
