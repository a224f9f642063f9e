/*
 * Shows a scaled preview of one event style template filled with the event currently being edited,
 * lets the user replace the template's image, and on confirm copies the style choice into that
 * event. The style arrives in the "event" intent extra, while the event being edited is the shared
 * bean held by EventInstance; onCreate reads both, lays out the template and loads its remote
 * images through Glide. Changing the image is a chain of activity results: the picker returns a
 * path, onCropImage rotates and crops it, the crop result is uploaded, and the returned media key
 * is stored on the shared bean and shown in the template.
 */
package cn.ralvovex.daaay.activitys.add;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralvovex.daaay.R;
import cn.ralvovex.daaay.activitys.crop.ImageCrop;
import cn.ralvovex.daaay.activitys.crop.widget.ClipShape;
import cn.ralvovex.daaay.entity.ResultBody;
import cn.ralvovex.daaay.entity.dto.EventDto;
import cn.ralvovex.daaay.entity.instance.EventInstance;
import cn.ralvovex.daaay.utils.BrinTechHttpUtil;
import cn.ralvovex.daaay.utils.DensityUtil;
import cn.ralvovex.daaay.utils.ImageHelper;
import cn.ralvovex.daaay.utils.SettingSPUtils;
import cn.ralvovex.daaay.utils.TemplateUtil;
import cn.ralvovex.daaay.utils.ToastUtil;
import cn.ralvovex.daaay.widget.TemplateLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.xuexiang.xui.utils.ResUtils;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class PreviewActivity extends BaseSelectActivity implements View.OnClickListener {

    private String TAG = "PreviewActivity";
    /**
     * Request code for the image picker, matched in onActivityResult; it is separate from the crop
     * request code 100001 set in onCropImage.
     */
    private static int REQUEST_CODE = 1000001;
    private TemplateLayout mTemplateView;


    private LinearLayout mContentView;

    private View mChangeBtn;
    private View mNextBtn;
    private View mSpaceView;

    /**
     * Style chosen by the user, read from the intent; distinct from the shared event bean obtained
     * from EventInstance.
     */
    private EventDto mBean;

    private Context mContext;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventDto info = (EventDto) getIntent().getSerializableExtra("event");
        mBean = info;
        setContentView(R.layout.activity_preview_select);
        mContext = this;
        setNavTitle("风格预览");



        // The shared event is refreshed first so the day count and next goal date read below are
        // current.
        EventInstance instance = EventInstance.getInstance();
        instance.updateNextGoalDate();
        instance.updateDay();

        EventDto bean = instance.getBean();
        // Clears any image uploaded for a previously previewed style; a new one is stored only
        // after a successful upload in updateImage.
        bean.setStyleImg("");



        //替换标题
        String language = SettingSPUtils.getInstance().getApplicationLanguageNowCache();
        // Chinese uses the Chinese style title; any other language prefers the English title and
        // falls back to the Chinese one. If neither is set, the generic title set above stays.
        if ("zh".equals(language)) {
            if (info.getStyleTitle() != null) {
                setNavTitle(info.getStyleTitle());
            }
        } else {
            if (info.getStyleTitleEn() != null) {
                setNavTitle(info.getStyleTitleEn());
            } else {
                if (info.getStyleTitle() != null) {
                    setNavTitle(info.getStyleTitle());
                }
            }
        }



        TextView changeText = findViewById(R.id.change_text);
        TextView confirmText = findViewById(R.id.confirm_text);

        changeText.setText(ResUtils.getString(R.string.event_style_change_image));
        confirmText.setText(ResUtils.getString(R.string.event_style_ok));

        mContentView = findViewById(R.id.template_content_view);
        mChangeBtn = findViewById(R.id.change_btn);
        mNextBtn = findViewById(R.id.next_btn);
        mSpaceView = findViewById(R.id.space_view);

        mChangeBtn.setOnClickListener(this);
        mNextBtn.setOnClickListener(this);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Preview width is the screen width minus a 25dp margin on each side.
        int width = dm.widthPixels - DensityUtil.dip2px(mContext, 25) * 2;


        LayoutInflater inflater = LayoutInflater.from(mContext);
        int layoutId = TemplateUtil.getStyleByCode(info.getStyleCode());


        // template aspect ratio (width / height)
        float ratio = 0.68679243f;
        // templates are designed 364dp wide
        float scale = (float) width / DensityUtil.dip2px(mContext, 364f);
        // The template is inflated at its designed size and scaled with setScaleX/Y rather than
        // relaid out, so its inner dp positions stay valid; for example, if the available width is
        // 930 px and 364dp is 1092 px, the scale is about 0.85. Scaling does not change the view's
        // layout size, so the container is sized separately below.
        mTemplateView = (TemplateLayout) inflater.inflate(layoutId, mContentView, false);
        mTemplateView.setScaleX(scale);
        mTemplateView.setScaleY(scale);
        mContentView.addView(mTemplateView);


        // Container height follows the aspect ratio: a width of 700 px gives (int)(700 /
        // 0.68679243) = 1019 px.
        mContentView.setLayoutParams(new LinearLayout.LayoutParams(width, (int)(width / ratio)));


        // The change-image button is offered only when the style's image flag is 1 and the
        // template supports a custom image; otherwise the button and its spacer are removed and
        // the confirm button's weight is changed.
        if (mBean.getStyleHaveImg() != 1 || !mTemplateView.canCustomImage()) {
            mChangeBtn.setVisibility(View.GONE);
            mSpaceView.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)mNextBtn.getLayoutParams();
            params.weight = 0.5f;
        }

        mTemplateView.setTitle(bean.getTitle());
        // The day is set only when present; a null day leaves the template's own text.
        if (bean.getDay() != null) {
            mTemplateView.setDay(bean.getDay() + "");
        }


        // Remote style images and text override the template's defaults; the images arrive
        // asynchronously after onCreate returns.
        replaceStyleInfo(mTemplateView, info);


        if (bean.isShowDate()) {
            String date = bean.getNextGoalDate();
            if (date == null) {
                date = "";
            }
            String dateText = "";
            // The stored date is expected as year/month/day separated by slashes and is shown with
            // dots instead; a null or unparsable date leaves dateText empty, so only the prefix is
            // shown.
            SimpleDateFormat format = new SimpleDateFormat("yyyy/M/d");
            SimpleDateFormat toFormat = new SimpleDateFormat("yyyy.M.d");
            try {
                Date dateInfo = format.parse(date);
                dateText = toFormat.format(dateInfo);
            } catch (ParseException e) {
            }

            String prefix = ResUtils.getString(R.string.event_target_date) + "：";
            // Some styles put the date on a new line under the label instead of after a colon.
            if (TemplateUtil.getStyleDateWrapByCode(info.getStyleCode())) {
                prefix = ResUtils.getString(R.string.event_target_date) + "\n";
            }
            Log.d(TAG + ":date", prefix + dateText);
            mTemplateView.setTargetDate(prefix + dateText);
        } else {
            // An empty string clears the template's date text when the event hides its date.
            mTemplateView.setTargetDate("");
        }

    }


    /**
     * Maps each style image URL to its slot in the template by view id, and replaces the title
     * text only when the style supplies a non-empty one and the template has that text view.
     */
    private void replaceStyleInfo(TemplateLayout templateView, EventDto info) {
        glideGetImg(templateView, info.getStyleTemplateImg(), R.id.image_view);
        // 替换图片
        glideGetImg(templateView, info.getStyleImgInner(), R.id.inner_image_view);
        glideGetImg(templateView, info.getStyleImgDecoration(), R.id.decoration_image_view);
        glideGetImg(templateView, info.getStyleImgTopText(), R.id.top_image_view);
        glideGetImg(templateView, info.getStyleImgBottomText(), R.id.bottom_image_view);
        // 替换文字
        if (!Objects.equals(info.getStyleTemplateText(), "") && !Objects.equals(info.getStyleTemplateText(), null)) {
            TextView textView = templateView.findViewById(R.id.title_text);
            if (textView != null) {
                textView.setText(info.getStyleTemplateText());
            }
        }
    }


    /**
     * Loads url as a bitmap and sets it as the background of the view with viewId inside the
     * template; a null or empty URL does nothing. The views are looked up only when the bitmap is
     * ready.
     */
    private void glideGetImg(TemplateLayout templateView, String url, int viewId){
        if (!Objects.equals(url, "") && !Objects.equals(url, null)) {

            Glide.with(mContext)
                    .asBitmap()
                    .load(BrinTechHttpUtil.toMediaUrl(url))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource,Transition<? super Bitmap> transition) {
                            ImageView imageView = templateView.findViewById(viewId);

                            // The main template image falls back to the template's own background
                            // when the layout has no image_view; the other slots are skipped when
                            // their view is absent.
                            if (viewId == R.id.image_view) {
                                if (imageView != null) {
                                    imageView.setBackground(new BitmapDrawable(getResources(), resource));
                                } else {
                                    templateView.setBackground(new BitmapDrawable(getResources(), resource));
                                }
                            } else {
                                if (imageView != null) {
                                    imageView.setBackground(new BitmapDrawable(getResources(), resource));
                                    // Top and bottom text images get a fixed height (62dp top,
                                    // 72dp bottom) with the width scaled to keep the image's
                                    // proportions, centred horizontally at a fixed top offset.
                                    if (viewId == R.id.top_image_view || viewId == R.id.bottom_image_view) {
                                        int height = DensityUtil.dip2px(mContext, 62f);
                                        if (viewId == R.id.bottom_image_view) {
                                            height = DensityUtil.dip2px(mContext, 72f);
                                        }
                                        // Measuring with unspecified specs gives the size the view
                                        // asks for with the background just set, which supplies
                                        // the aspect ratio; the division needs a nonzero measured
                                        // height. Example: a measured 200x100 with a target height
                                        // of 186 px gives w = 200 * 186 / 100 = 372.
                                        imageView.measure(0, 0);
                                        int imgHeight = imageView.getMeasuredHeight();
                                        int imgWidth = imageView.getMeasuredWidth();
                                        int w = imgWidth * height / imgHeight;
                                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w, height);
                                        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                                        // The top margin is 25dp for the top image and 280dp for
                                        // the bottom one, both measured from the top of the
                                        // parent.
                                        params.topMargin = DensityUtil.dip2px(mContext, 25f);
                                        if (viewId == R.id.bottom_image_view) {
                                            params.topMargin = DensityUtil.dip2px(mContext, 280f);
                                        }
                                        imageView.setLayoutParams(params);

                                    }
                                }
                            }

                        }
                    });
        }
    }


    @Override
    public void onClick(View view) {
        // Confirm copies only the style identity fields onto the shared event; any style image was
        // already written there by updateImage. Leaving without confirming keeps the old style
        // fields, but the style image cleared in onCreate or set by an upload stays on the shared
        // event.
        if (view == mChangeBtn) {
            onPickerImage();
        } else if (view == mNextBtn) {
            EventDto bean = EventInstance.getInstance().getBean();
            bean.setStyleId(this.mBean.getStyleId());
            bean.setStyleTitle(this.mBean.getStyleTitle());
            bean.setStyleTitleEn(this.mBean.getStyleTitleEn());
            bean.setStyleCode(this.mBean.getStyleCode());
            bean.setStyleHaveImg(this.mBean.getStyleHaveImg());
            finish();
        }
    }


    /**
     * Opens a single-image picker without camera, cropping or preview; the chosen path returns to
     * onActivityResult under REQUEST_CODE.
     */
    private void onPickerImage() {
        ImageSelector.builder()
                .useCamera(false)
                .setCrop(false)
                .setSingle(true)
                .canPreview(false)
                .start(this, REQUEST_CODE);
    }

    /**
     * Rotates the picked image upright when its stored orientation is non-zero, then opens
     * ImageCrop with the style's image ratio; the crop result comes back under request code
     * 100001.
     */
    private void onCropImage(String file) {
        int degree = ImageHelper.readPictureDegree(file);
        if (degree != 0) {
            Bitmap bitmap = BitmapFactory.decodeFile(file);
            Bitmap rotated = ImageHelper.rotateBitmap(degree, bitmap);
            Date date = new Date();
            // The rotated copy is saved under a timestamped name so repeated picks do not
            // overwrite each other; if saving returns null, the unrotated original path is cropped
            // instead.
            File targetFile = ImageHelper.saveFile(this, rotated, "preview-img-" + date.getTime() + ".png");
            if (targetFile != null) {
                file = targetFile.getPath();
            }
        }

        String code = mBean.getStyleCode();
        float ratio = TemplateUtil.getTemplateImageRatioByCode(code);
        ImageCrop.Config config = new ImageCrop.Config();
        config.setFileUrl(file);
        config.setClipRatio(ratio);
        config.setClipShape(ClipShape.RECT);
        config.setRequestCode(100001);

        // 根据风格不同 进行裁剪或抠图
        if (code.equals("HIGH_LIGHT")) {
            config.setClipShape(ClipShape.MASKIMG);
            config.setMaskResultId(R.drawable.ggsk_mask);
        }
        if (code.equals("JOURNAL")) {
            config.setClipShape(ClipShape.MASKIMG);
            config.setMaskResultId(R.drawable.yqrj_mask);
        }
        ImageCrop.start(PreviewActivity.this, config);
    }

    /**
     * Uploads the cropped file, then stores the returned media key on the shared event and shows
     * it in the template. A failed response or an exception only shows a toast and leaves the
     * previous image in place.
     */
    private void updateImage(String file) {
        Log.d(TAG, "onActivityResult:" + file);
        File imgFile = new File(file);
        EventInstance instance = EventInstance.getInstance();

        BrinTechHttpUtil.uploadAsync(
                new BrinTechHttpUtil.ResultCallback<ResultBody<String>>() {
                    @Override
                    public void onSuccess(ResultBody<String> response) {
                        if (response.isSuccess()) {
                            instance.getBean().setStyleImg(response.getData());

                            // The view update is posted with runOnUiThread so it runs on the main
                            // thread whichever thread delivers the callback.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mTemplateView.setImageUrl(BrinTechHttpUtil.toMediaUrl(response.getData()));
                                }
                            });
                        } else {
                            ToastUtil.toast(response.getMessage(), 2000);
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        e.printStackTrace();
                        ToastUtil.toast(e.getMessage(), 2000);
                    }
                },
                null,
                imgFile);
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult requestCode: " + requestCode + " resultCode " + resultCode + " data ");
        // Picker result: the first selected path is cropped, and an empty selection does nothing.
        if (requestCode == REQUEST_CODE && data != null) {
            List<String> select = data.getStringArrayListExtra("select_result");
            if  (select.size() > 0) {
                String result = select.get(0);
                onCropImage(result);
            }

        } else if ((requestCode == 18121 ||
                requestCode == 18123) &&
                resultCode == RESULT_OK) {
            // Two other request codes return paths under the "data" extra; these are cropped only
            // when the result is OK.
            List<String> paths = data.getStringArrayListExtra("data");
            onCropImage(paths.get(0));
        }

        // Crop result: the cropped file path comes back in the "url" extra and is uploaded. This
        // is checked separately because the crop code differs from the request codes above.
        if (requestCode == 100001 && data != null) {
            String file = data.getStringExtra("url");
            if (file != null) {
                updateImage(file);
            }
        }
    }

}
