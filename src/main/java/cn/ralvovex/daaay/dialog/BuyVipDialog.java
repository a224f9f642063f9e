/*
 * Shows a VIP purchase sheet. It loads products from the "vip-product" endpoint into a horizontal
 * list and lets the user pick one and tick an agreement box. It then opens a payment-type dialog,
 * whose callback creates an order through "contract/zfb" and starts Alipay with the returned
 * string. The chosen product is kept in currentProduct, which is set by the first loaded record
 * and by item taps; createOrder does nothing while it is null. The dialog registers with EventBus
 * in its constructor and unregisters in onDismiss, and a PaySuccessEvent received in between
 * replaces it with a VipDialog.
 */
package cn.ralvovex.daaay.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.ralvovex.daaay.R;
import cn.ralvovex.daaay.activitys.AliPayResultActivity;
import cn.ralvovex.daaay.activitys.mine.setting.RenewalAgreementActivity;
import cn.ralvovex.daaay.activitys.mine.setting.VipAgreementActivity;
import cn.ralvovex.daaay.entity.PageBase;
import cn.ralvovex.daaay.entity.ResultBody;
import cn.ralvovex.daaay.entity.ResultVipListBody;
import cn.ralvovex.daaay.entity.VipGood;
import cn.ralvovex.daaay.events.PaySuccessEvent;
import cn.ralvovex.daaay.model.PayResult;
import cn.ralvovex.daaay.utils.BrinTechHttpUtil;
import cn.ralvovex.daaay.utils.DensityUtil;
import cn.ralvovex.daaay.utils.ToastUtil;

import com.alipay.sdk.app.PayTask;
import com.xuexiang.xui.utils.ResUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BuyVipDialog extends BaseDialog implements BaseDialog.IDialogCallBack {

    private TextView mBigTitleText;
    private RecyclerView mListView;
    private View mBuyBtn;
    private ListAdapter mAdapter;
    /**
     * The product an order is created for. It stays null until the list loads with at least one
     * record or an item is tapped.
     */
    private VipGood currentProduct;
    private TextView mUserAgreementText, mPrivacyAgreementText;
    private ImageView mCheckBox;
    /**
     * Gates the buy button. It starts false and flips on each tap of mCheckBox, so buying needs an
     * odd number of taps on the box.
     */
    private Boolean agreeChecked = false;

    /**
     * The what value that tags SDK payment results posted to mHandler; handleMessage does nothing
     * for any other value.
     */
    private static final int SDK_PAY_FLAG = 1;


    public BuyVipDialog(Context context) {
        super(context, R.layout.dialog_buy_vip);
        bindViews();
        // Undone in onDismiss, so this instance receives PaySuccessEvent from construction until
        // onDismiss runs.
        EventBus.getDefault().register(this);
    }

    /**
     * Called once from the constructor. It wires every view, builds the two clickable agreement
     * links and finally starts the product request, so the adapter must exist before getList runs.
     */
    private void bindViews() {
        mCloseView = findViewById(R.id.close_view);
        mCloseView.setOnClickListener(this);

        mBigTitleText = findViewById(R.id.big_title_text);
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(),
                "fonts/oswald.ttf");
        mBigTitleText.setTypeface(typeface);
        mListView = findViewById(R.id.list_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // Products scroll sideways, and ListAdapter sizes each card to about a third of the list
        // width, so roughly three are visible at once.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mListView.setLayoutManager(layoutManager);
        mBuyBtn = findViewById(R.id.buy_btn);
        mBuyBtn.setOnClickListener(this);

        // A tap replaces currentProduct with the tapped record; the adapter moves the highlight
        // itself.
        mAdapter = new ListAdapter(mContext, new ListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                currentProduct = mAdapter.getItem(position);
            }
        });
        mListView.setAdapter(mAdapter);


        TextView title = findViewById(R.id.vip_title);
        TextView content = findViewById(R.id.vip_content);
        TextView free = findViewById(R.id.vip_free);
        TextView info = findViewById(R.id.vip_agree);
        // A ClickableSpan only receives taps when its TextView has a link movement method; without
        // this, the two agreement links below would not open anything.
        info.setMovementMethod(LinkMovementMethod.getInstance());


        //协议勾选
        mCheckBox = findViewById(R.id.check_box);

        // 设置协议和提示信息
        TextView infoText = findViewById(R.id.vip_info_text);
        //去掉选中背景色
        infoText.setHighlightColor(Color.TRANSPARENT);

        //设置协议和提示信息，使用SpannableString设置粗体、颜色和下划线，添加点击跳转
        String vipAgree = ResUtils.getString(R.string.vip_agree);
        String vipInfo2 = ResUtils.getString(R.string.vip_info2);
        String vipInfo4 = ResUtils.getString(R.string.vip_info4);

        SpannableStringBuilder  spannableString  = new SpannableStringBuilder();
        spannableString.append(vipAgree);

        if(vipAgree.contains(vipInfo2)){
            // Only the first occurrence is linked. For a text "read X and X" with vipInfo2 "X",
            // indexOf gives 5 and the span covers characters 5 to 6, leaving the second X plain.
            int index = vipAgree.indexOf(vipInfo2);
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    mContext.startActivity(new Intent(mContext, RenewalAgreementActivity.class));

                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // Calling super first applies the default link styling; the bold, colour and
                    // underline set after it then override that styling.
                    super.updateDrawState(ds);
                    ds.setFakeBoldText(true);//设置粗体
                    ds.setColor(ContextCompat.getColor(mContext, R.color.colorBlack34));
                    ds.setUnderlineText(true);//设置下划线
                }
            },index, index + vipInfo2.length(), 0);
        }
        if(vipAgree.contains(vipInfo4)){
            // Uses the same link styling as the renewal link, but this span over vipInfo4 opens
            // VipAgreementActivity. If the text lacks the phrase, no link is added.
            int index = vipAgree.indexOf(vipInfo4);
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    mContext.startActivity(new Intent(mContext, VipAgreementActivity.class));
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setFakeBoldText(true);//设置粗体
                    ds.setColor(ContextCompat.getColor(mContext, R.color.colorBlack34));
                    ds.setUnderlineText(true);//设置下划线
                }
            },index, index + vipInfo4.length(), 0);
        }
        // BufferType.SPANNABLE keeps the spans attached, so the movement method can find the
        // clickable ranges.
        info.setText(spannableString,TextView.BufferType.SPANNABLE);

        title.setText(ResUtils.getString(R.string.vip_title));
        content.setText(ResUtils.getString(R.string.vip_content));
        free.setText(ResUtils.getString(R.string.vip_buy));
        infoText.setText(ResUtils.getString(R.string.vip_info));
        mCheckBox.setOnClickListener(this);

        // 获取商品列表
        getList();
    }

    /**
     * Requests the product list asynchronously. On a successful body, the records replace the
     * adapter contents and the first record becomes the default purchase, matching the adapter's
     * initial selectedItem of 0. A failed call or an unsuccessful body leaves the list and
     * currentProduct as they were.
     */
    private void getList() {
        BrinTechHttpUtil.getAsync("vip-product", new BrinTechHttpUtil.ResultCallback<ResultBody<ResultVipListBody<VipGood>>>() {
            @Override
            public void onSuccess(ResultBody<ResultVipListBody<VipGood>> response) {
                if (response.isSuccess()) {
                    ResultVipListBody<VipGood> vipList = response.getData();
                    ArrayList<VipGood> goodList = vipList.getPage().getRecords();
                    mAdapter.setupList(goodList);

                    // An empty or null record list leaves currentProduct null, so the buy flow
                    // later stops in createOrder.
                    if (goodList != null && goodList.size() > 0) {
                        currentProduct = goodList.get(0);
                    }
                    // Widens the list by the same 13dp that ListAdapter subtracts before dividing
                    // by three when it sizes cards.
                    int listWidth = mListView.getWidth() + DensityUtil.dip2px(mContext, 13);
                    ViewGroup.LayoutParams layoutParams = mListView.getLayoutParams();
                    layoutParams.width = listWidth;
                }
            }

            @Override
            public void onFailure(Exception e) {

            }
        }, new PageBase(100));
    }

    /**
     * The pay-type dialog calls back into onDialogCallBack on this dialog, and that callback is
     * what creates the order.
     */
    private void showSelectPayType() {
        new SelectPayDialog(mContext).setCallBack(this).show();
    }

    /**
     * Empty or null payment strings are dropped. A string starting with the alipays scheme is
     * opened as a URI by whichever app handles it; anything else is passed to the Alipay SDK as an
     * order string.
     */
    private void startAliPay(String alipayInfo) {
        if (TextUtils.isEmpty(alipayInfo)) {
            return;
        }

        if (alipayInfo.startsWith("alipays")) {
            //直接跳转到支付宝客户端
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(alipayInfo));
            mContext.startActivity(intent);
        } else {
            startPlayWithSDK(alipayInfo);
        }
    }

    /**
     * payV2 returns only when the payment flow ends, so it runs on a new thread. Its result map is
     * handed to mHandler as a SDK_PAY_FLAG message.
     */
    private void startPlayWithSDK(String alipayInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // PayTask needs an Activity, so this dialog must be built with an Activity
                // context; otherwise the cast throws ClassCastException on the worker thread.
                PayTask alipay = new PayTask((Activity) mContext);
                Map<String, String> result = alipay.payV2(alipayInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created without a Looper argument, the handler binds to the looper of the thread that
     * constructs the dialog, and the payment result is handled on that thread.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // PayResult wraps the map produced by payV2 and exposes its result and status
                    // values.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    String resultInfo = payResult.getResult();
                    // Only the status string decides the outcome. Any status other than the
                    // success value does nothing here, and the user stays on this dialog.
                    String _resultStatus = payResult.getResultStatus();

                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(_resultStatus, "9000"))
                    // 支付宝跳转界面
                        mContext.startActivity(new Intent(mContext, AliPayResultActivity.class));
                    break;
                }
                default:
                    break;
            }
        }
    };



    /**
     * Creates an Alipay order for currentProduct and hands the returned payment string to
     * startAliPay. With no product selected it returns without sending a request. Errors and
     * unsuccessful bodies end the flow with no further action.
     */
    private void createOrder() {
        if (currentProduct == null) {
            return;
        }

        HashMap<String, Object> request = new HashMap<>();
        // The request identifies the purchase only by this product id.
        request.put("vipProductId", currentProduct.getId());

        BrinTechHttpUtil.getAsync("contract/zfb", new BrinTechHttpUtil.ResultCallback<ResultBody<String>>() {
            @Override
            public void onSuccess(ResultBody<String> response) {
                if (response.isSuccess()) {
                    String paymentInfo = response.getData();
                    startAliPay(paymentInfo);
                }
            }

            @Override
            public void onFailure(Exception e) {

            }
        }, (Map<String, Object>) request);
    }

    /**
     * Base click handling runs first for every view. The rest of the method routes the buy button,
     * the two agreement views and the check box.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == mBuyBtn) {
            // A toast blocks buying until the agreement box is ticked. The product is not checked
            // here; a null product is logged as null and stopped later in createOrder.
            if(!agreeChecked){
                ToastUtil.toast(ResUtils.getString(R.string.toast_disagree));
            } else {
                Log.d("BuyVipActivity", "点击购买" + (currentProduct != null ? currentProduct.getName() : null));
                // 弹出支付方式选择框
                showSelectPayType();
            }
        } else if (v == mUserAgreementText) {
            mContext.startActivity(new Intent(mContext, RenewalAgreementActivity.class));
        } else if (v == mPrivacyAgreementText) {
            mContext.startActivity(new Intent(mContext, VipAgreementActivity.class));
        } else if (v == mCheckBox) {
            // Toggles the flag and swaps the check box image to match, so the icon always reflects
            // agreeChecked.
            if(!agreeChecked) {
                agreeChecked = true;
                mCheckBox.setBackgroundResource(R.mipmap.agree_checkbox_selected_icon);
            }else{
                agreeChecked = false;
                mCheckBox.setBackgroundResource(R.mipmap.agree_checkbox_normal_icon);
            }
        }
    }

    /**
     * Invoked by SelectPayDialog. from and data are ignored, so every pay-type choice leads to the
     * Alipay order.
     */
    @Override
    public void onDialogCallBack(int from, Object data) {
        createOrder();
    }

    /**
     * 监听支付成功事件，显示支付成功的提示框
     */
    @Subscribe
    public void onEvent(PaySuccessEvent event) {
        // The success sheet is shown first, and then this dialog is dismissed.
        VipDialog vipDialog = new VipDialog(mContext);
        vipDialog.show();

        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Balances the register call in the constructor, so a dismissed dialog stops receiving
        // payment events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Looks up the card's views once, so binding only has to set the texts and the background.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTitleText;
        private TextView mSubTitleText;
        private TextView mPriceText;
        private Context mContext;
        private View mContentView;

        public ViewHolder(View itemView, Context context) {
            super(itemView);
            mContext = context;
            mTitleText = itemView.findViewById(R.id.title_text);
            mSubTitleText = itemView.findViewById(R.id.sub_title_text);
            mPriceText = itemView.findViewById(R.id.price_text);
            mContentView = itemView.findViewById(R.id.content_view);
        }

        public void setTitle(String title) {
            mTitleText.setText(title);
        }

        public void setSubTitle(String subTitle) {
            mSubTitleText.setText(subTitle);
        }

        public void setPriceText(String price) {
            mPriceText.setText(price);
        }

        /**
         * The selected card gets the highlighted background, and every rebind resets the other
         * cards to the white one, so only one card looks selected.
         */
        public void setSelected(boolean selected) {
            if (selected) {
                mContentView.setBackgroundResource(R.drawable.shape_goods_item_bg_selected);
            } else {
                mContentView.setBackgroundResource(R.drawable.shape_rect_button_white_bg);
            }
        }
    }

    /**
     * Keeps the product list and a single selected index. Each card's position is stored as its
     * view tag in onBindViewHolder and read back on click.
     */
    public static class ListAdapter extends RecyclerView.Adapter<ViewHolder> implements View.OnClickListener {

        /**
         * Starts at 0, so the first card is highlighted, matching currentProduct being set to the
         * first record; setupList does not reset it.
         */
        public int selectedItem = 0;
        private Context mContext;
        private List<VipGood> mList = new ArrayList<>();
        private OnItemClickListener mOnItemClickListener;

        public ListAdapter(Context context, OnItemClickListener onItemClickListener) {
            mContext = context;
            mOnItemClickListener = onItemClickListener;
        }

        public VipGood getItem(int position) {
            return mList.get(position);
        }

        /**
         * Keeps the given list reference instead of copying it, then redraws every card.
         */
        public void setupList(List<VipGood> list) {
            mList = list;
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            // 计算item宽度：列表宽度减去13dp后的1/3
            View view = inflater.inflate(R.layout.vip_goods_item_v2, parent, false);
            // Each card takes a third of the parent width after 13dp is removed, using integer
            // division. For example, with 13dp equal to 39px and a 1029px parent, (1029 - 39) / 3
            // = 330px.
            int itemWidth = (parent.getWidth() - DensityUtil.dip2px(mContext, 13)) / 3;
            view.getLayoutParams().width = itemWidth;

            ViewHolder holder = new ViewHolder(view, mContext);

            view.setOnClickListener(this);
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            VipGood good = mList.get(position);
            // onClick reads this tag. It is refreshed on every bind because holders are reused for
            // different positions.
            holder.itemView.setTag(position);
            holder.setTitle(good.getName());
            holder.setSubTitle(good.getContent());
            holder.setPriceText(good.getPriceLabel());
            holder.setSelected(position == selectedItem);
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        @Override
        public void onClick(View v) {
            // A full notifyDataSetChanged rebinds every card, clearing the old highlight and
            // drawing the new one; after that the dialog is told the index.
            selectedItem = (int) v.getTag();
            notifyDataSetChanged();

            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(selectedItem);
            }
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        interface OnItemClickListener {
            void onItemClick(int position);
        }
    }

}
