/*
 * Collects feedback text and up to three images, then sends them to the server. The image list
 * drives both the three preview slots and how many more images the picker may return. Picked
 * images are added to the list, and an image with a non-zero rotation is first rotated and saved
 * as a new file. Submitting uploads every image and collects the keys the server returns, joins
 * them with commas into the DTO, then posts the DTO. The visibility of the loading spinner doubles
 * as the busy flag that blocks a second submit.
 */
package cn.ralvovex.daaay.activitys.mine.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralvovex.daaay.R;
import cn.ralvovex.daaay.activitys.base.SimpleActivity;
import cn.ralvovex.daaay.dialog.AffirmDialog;
import cn.ralvovex.daaay.entity.ResultBody;
import cn.ralvovex.daaay.entity.dto.FeedbackDto;
import cn.ralvovex.daaay.utils.BrinTechHttpUtil;
import cn.ralvovex.daaay.utils.ImageHelper;
import cn.ralvovex.daaay.utils.ToastUtil;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.xuexiang.xui.utils.ResUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 意见反馈
 */
public class FeedbackActivity extends SimpleActivity implements View.OnClickListener {

    /**
     * onActivityResult checks for this code to recognise results from the image selector.
     */
    private static int REQUEST_CODE = 1000001;

    /**
     * Holds the text and the comma-joined image keys. The same instance is reused when a submit is
     * retried, so its fields carry over until they are set again.
     */
    private FeedbackDto mFeedbackDto;

    /**
     * Slot n shows element n-1. Removing an element shifts the later ones into earlier slots on
     * the next redraw, and only the first three elements are ever drawn.
     */
    private List<File> mFileList = new ArrayList<>();

    private ImageView mImg1;
    private ImageView mImg2;
    private ImageView mImg3;

    private View mCloseBtn1;
    private View mCloseBtn2;
    private View mCloseBtn3;

    /**
     * Box 1 is never hidden. Boxes 2 and 3 appear only once the slots before them are filled, so
     * exactly one empty add slot is shown.
     */
    private View mBox1;
    private View mBox2;
    private View mBox3;

    private EditText mTextInput;
    private View mSubmitBtn;
    private TextView mSubmitText;
    /**
     * While visible, this spinner also marks a submission in flight (see onSubmit).
     */
    private ImageView mLoadingIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        setNavTitle(ResUtils.getString(R.string.extra_feedback_label));

        mTextInput = findViewById(R.id.text_input);
        mSubmitBtn = findViewById(R.id.submit_btn);
        mSubmitText = findViewById(R.id.submit_text);
        mTextInput.setHint(ResUtils.getString(R.string.extra_feedback_hint));
        mSubmitText.setText(ResUtils.getString(R.string.extra_feedback_submit));

        mBox1 = findViewById(R.id.img_box_item1);
        mBox2 = findViewById(R.id.img_box_item2);
        mBox3 = findViewById(R.id.img_box_item3);

        mImg1 = findViewById(R.id.img_item1);
        mImg2 = findViewById(R.id.img_item2);
        mImg3 = findViewById(R.id.img_item3);
        mCloseBtn1 = findViewById(R.id.img_close_btn1);
        mCloseBtn2 = findViewById(R.id.img_close_btn2);
        mCloseBtn3 = findViewById(R.id.img_close_btn3);
        mLoadingIcon = findViewById(R.id.loading_icon);

        mImg1.setOnClickListener(this);
        mImg2.setOnClickListener(this);
        mImg3.setOnClickListener(this);
        mCloseBtn1.setOnClickListener(this);
        mCloseBtn2.setOnClickListener(this);
        mCloseBtn3.setOnClickListener(this);
        mSubmitBtn.setOnClickListener(this);

        // The list is empty here, so only box 1 shows, with the add icon.
        updateImages();// 刷新图片区域
        mFeedbackDto = new FeedbackDto();
    }

    /**
     * 显示图片列表
     */
    private void updateImages() {
        // Every slot is reset first and then filled up to the list size. With one image, slot 1
        // shows it with a close button, box 2 shows the add icon, and box 3 stays hidden. With
        // three images, all three slots show images.
        int size = mFileList.size();
        mBox2.setVisibility(View.INVISIBLE);
        mBox3.setVisibility(View.INVISIBLE);

        mCloseBtn1.setVisibility(View.INVISIBLE);
        mCloseBtn2.setVisibility(View.INVISIBLE);
        mCloseBtn3.setVisibility(View.INVISIBLE);
        mImg1.setImageResource(R.mipmap.feedback_add_icon);
        mImg2.setImageResource(R.mipmap.feedback_add_icon);
        mImg3.setImageResource(R.mipmap.feedback_add_icon);

        // 显示box 2
        if (size > 0) {
            mBox2.setVisibility(View.VISIBLE);
        }

        // 图片1
        if (size >= 1) {
            setImageWithFile(mImg1, mCloseBtn1, mFileList.get(0));
        }
        // 显示box 3
        if (size > 1) {
            mBox3.setVisibility(View.VISIBLE);
            // 图片2
            setImageWithFile(mImg2, mCloseBtn2, mFileList.get(1));
        }
        // 图片3
        if (size > 2) {
            setImageWithFile(mImg3, mCloseBtn3, mFileList.get(2));
        }
    }

    /**
     * Marks the slot as filled by showing its close button, then loads a downscaled copy of the
     * file into it.
     */
    private void setImageWithFile(ImageView img, View closeBtn, File file) {
        closeBtn.setVisibility(View.VISIBLE);
        // Decodes the file reduced by the largest power of two that still covers the slot, so a
        // camera photo becomes a thumbnail. If it cannot be decoded, the bitmap is null and the
        // slot is left empty.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        // Before layout, width and height are 0, so the floor of 1 keeps the division in the loop
        // from being by zero.
        int slot = Math.max(1, Math.max(img.getWidth(), img.getHeight()));
        options.inSampleSize = 1;
        // Example: a 4000x3000 photo in a 200 px slot. 3000/2, 3000/4 and 3000/8 are all 200 or
        // more, and 3000/16 is 187, so inSampleSize stops at 8 and decodes to 500x375. When the
        // bounds decode fails, the sizes are -1, the test fails at once, and the sample size stays
        // 1.
        while (Math.min(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= slot) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        img.setImageBitmap(bitmap);
    }

    /**
     * 打开图片选择
     */
    final void startPicker() {
        // The limit is the number of empty slots, so picking through this path never takes the
        // list past three. Results arrive in onActivityResult under REQUEST_CODE.
        ImageSelector.builder()
                .useCamera(false) // 设置是否使用拍照
                .setCrop(false) // 设置是否使用图片剪切功能。
                .setMaxSelectCount(3 - mFileList.size()) // 图片的最大选择数量
                .canPreview(false) //点击放大，是否显示放大页面
                .start(this, REQUEST_CODE); // 打开相册
    }

    /**
     * 检查存储权限后选择图片
     */
    private void onPickerImage() {
        // With the permission already held, the picker opens at once. Otherwise the user confirms
        // in a dialog before the system permission request.
        if (XXPermissions.isGranted(this, Permission.READ_EXTERNAL_STORAGE)) {
            startPicker();
        } else {
            AffirmDialog dialog = new AffirmDialog(this, ResUtils.getString(R.string.request_permission_toast));
            // Choice 1 is the confirm choice. Any other choice just closes the dialog without
            // asking for the permission.
            dialog.setCallBack((whichChoose, content) -> {
                if (whichChoose == 1) {
                    XXPermissions.with(FeedbackActivity.this)
                            .permission(Permission.READ_EXTERNAL_STORAGE)
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    // A partial grant counts as a refusal, so the picker opens
                                    // only when every requested permission is granted.
                                    if (all) {
                                        startPicker();
                                    } else {
                                        ToastUtil.toast(ResUtils.getString(R.string.no_permission_toast));
                                    }
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    ToastUtil.toast(ResUtils.getString(R.string.no_permission_toast));
                                    // When the user has refused permanently, the request dialog
                                    // can no longer appear, so the app's permission settings page
                                    // is opened.
                                    if (never) {
                                        XXPermissions.startPermissionActivity(FeedbackActivity.this, new String[]{Permission.READ_EXTERNAL_STORAGE});
                                    }
                                }
                            });
                }
                dialog.dismiss();
            });
            dialog.show();
        }

    }

    /**
     * 点击提交,首先要验证
     */
    private void onSubmit() {
        // While a submission is running (its spinner shows), another tap sends nothing.
        if (mLoadingIcon.getVisibility() == View.VISIBLE) {
            return;
        }
        // The emptiness check trims the text, but the untrimmed text is what gets stored and sent.
        String content = mTextInput.getText().toString();
        if (content.trim().length() == 0) {
            ToastUtil.toast("内容不能为空");
            return;
        }
        mFeedbackDto.setContent(content);
        // The keyboard is hidden before the upload starts, so the spinner and the result toasts
        // are not covered.
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mTextInput.getWindowToken(), 0);// 隐藏键盘
        uploadImgs();
    }

    /**
     * Swaps the submit label and the spinner, and starts or stops its rotate animation to match.
     */
    private void showLoading(boolean isLoading) {
        mLoadingIcon.setVisibility(isLoading ? View.VISIBLE : View.INVISIBLE);
        mSubmitText.setVisibility(isLoading ? View.INVISIBLE : View.VISIBLE);

        if (isLoading) {
            Animation circleAnim = AnimationUtils.loadAnimation(this, R.anim.rotate); //加载动画资源文件
            mLoadingIcon.startAnimation(circleAnim);
        } else {
            mLoadingIcon.clearAnimation();
        }
    }

    /**
     * 上传图片后提交反馈
     */
    private void uploadImgs() {
        // Shown before any request starts, so taps that arrive during the uploads are refused by
        // onSubmit.
        showLoading(true);
        if (mFileList.size() > 0) {
            List<String> paths = new ArrayList<>();
            for (File uploadFile : mFileList) {
                // One upload is started for each file without waiting for the others. Each
                // callback adds its key to the shared paths list, so keys are ordered by when
                // their callbacks run, not by slot.
                BrinTechHttpUtil.uploadAsync(new BrinTechHttpUtil.ResultCallback<ResultBody<String>>() {
                    @Override
                    public void onSuccess(ResultBody<String> response) {
                        // 保存返回的图片 key
                        if (response.isSuccess()) {
                            String imgKey = response.getData();
                            // A successful response is taken to carry the stored image's key as
                            // its data string.
                            paths.add(imgKey);
                            // 上传所有图片完成
                            if (paths.size() >= mFileList.size()) {
                                // Example: after three uploads that return a, b and c, contentImg
                                // becomes "a,b,c" and the feedback is posted once.
                                String contentImgKeys = TextUtils.join(",", paths);
                                mFeedbackDto.setContentImg(contentImgKeys);
                                submitFeedback();
                            }
                        } else {
                            // Hiding the spinner lets the user submit again, and a new submit
                            // starts a fresh paths list.
                            ToastUtil.toast(response.getMessage(), 2000);
                            showLoading(false);
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        e.printStackTrace();
                        ToastUtil.toast(e.getMessage(), 2000);
                        showLoading(false);
                    }
                }, null, uploadFile);
            }
        } else {
            // With no images, the feedback is posted at once without the keys of an earlier try.
            mFeedbackDto.setContentImg(null);
            submitFeedback();
        }
    }

    /**
     * Sends the whole DTO as the request body. The spinner is hidden whatever the outcome, and
     * only an accepted response closes the screen.
     */
    private void submitFeedback() {
        BrinTechHttpUtil.postAsync("feedback", new BrinTechHttpUtil.ResultCallback<ResultBody<String>>() {
            @Override
            public void onSuccess(ResultBody<String> response) {
                showLoading(false);
                if (response.isSuccess()) {
                    ToastUtil.toast(ResUtils.getString(R.string.toast_feedback_success), 2000);
                    finish();
                } else {
                    ToastUtil.toast(response.getMessage(), 2000);
                }
            }

            @Override
            public void onFailure(Exception e) {
                showLoading(false);
                ToastUtil.toast(e.getMessage(), 2000);
            }
        }, mFeedbackDto);
    }

    @Override
    public void onClick(View v) {
        if (v == mSubmitBtn) {
            onSubmit();
        } else {
            // size is read before the switch, so it reflects the list as it stood when the view
            // was tapped.
            int size = mFileList.size();
            // 图片点击事件
            switch (v.getId()) {
                case R.id.img_item1:
                    // An image slot opens the picker only when it is the next empty slot. Tapping
                    // a slot that already holds an image does nothing.
                    if (size == 0) {
                        onPickerImage();
                    }
                    break;
                case R.id.img_item2:
                    if (size == 1) {
                        onPickerImage();
                    }
                    break;
                case R.id.img_item3:
                    if (size == 2) {
                        onPickerImage();
                    }
                    break;
                case R.id.img_close_btn1:
                    // Removing index 0 moves the second and third images up a slot, and
                    // updateImages then redraws every slot from the list.
                    mFileList.remove(0);
                    updateImages();
                    break;
                case R.id.img_close_btn2:
                    mFileList.remove(1);
                    updateImages();
                    break;
                case R.id.img_close_btn3:
                    mFileList.remove(2);
                    updateImages();
                    break;
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled selector with no data is ignored, and nothing is added.
        if (requestCode == REQUEST_CODE && data != null) {
            // 获取选择器返回的数据
            ArrayList<String> images = data.getStringArrayListExtra("select_result");
            // Each path is checked for a rotation. A rotated image is decoded in full, rotated,
            // and saved as a PNG named with the current milliseconds. The saved file is what gets
            // listed, so the upload is upright.
            for (String imgPath : images) {
                int degree = ImageHelper.readPictureDegree(imgPath);// 方向处理
                File file;
                if (degree != 0) {
                    Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
                    Bitmap rotated = ImageHelper.rotateBitmap(degree, bitmap);
                    String fileName = "feedback-img-" + new Date().getTime() + ".png";
                    file = ImageHelper.saveFile(this, rotated, fileName);
                } else {
                    file = new File(imgPath);
                }
                mFileList.add(file);
            }
            // The slots are redrawn once, after all returned images are in the list.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    updateImages();
                }
            });
        } else if (requestCode == 18121 || requestCode == 18123) {
            // These two request codes return their paths under the "data" extra. Those paths are
            // listed as they are, with no rotation and no cap at three.
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<String> images = data.getStringArrayListExtra("data");
                for (String imgPath : images) {
                    File file = new File(imgPath);
                    mFileList.add(file);
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateImages();
                    }
                });
            }
        }

    }

}
