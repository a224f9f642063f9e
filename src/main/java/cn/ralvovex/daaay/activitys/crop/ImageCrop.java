/*
 * Bundles the crop settings into a Parcelable Config and starts ImageMaskCropActivity for a result
 * with it. The Config travels under the "config" extra and its request code is used to start the
 * activity. Defaults are a square ratio, a scale range of 0.65 to 3, a plain rectangle and a
 * corner radius of 20. The Parcel constructor must read fields in exactly the order writeToParcel
 * writes them.
 */
package cn.ralvovex.daaay.activitys.crop;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import cn.ralvovex.daaay.activitys.crop.widget.ClipShape;

public class ImageCrop {

    public static class Config implements Parcelable {

        /**
         * Path of the image to crop, which the activity hands to its ClipView; empty by default.
         */
        private String fileUrl = "";
        /**
         * Passed to startActivityForResult, so the caller's onActivityResult can match the
         * returned result; 0 unless set.
         */
        private int requestCode = 0;
        /**
         * Zero means no mask: the activity only decodes and applies a resource when this is
         * non-zero.
         */
        private int maskResultId = 0; // 当裁剪模式为遮罩图片时需要传递的遮罩图片资源

        /**
         * The activity divides the clip width by this to get the clip height, e.g. a width of 840
         * with a ratio of 1.5 gives 560.
         */
        private float clipRatio = 1f;  // 宽高比
        private float maxScale = 3;  // 最大缩放比，默认为3倍
        private float minScale = 0.65f;  // 最小缩放比，默认为0.65
        private ClipShape clipShape = ClipShape.RECT; // 裁剪形状
        private float roundRadius = 20; // 裁剪形状为圆角矩形的时候生效

        public Config() {
        }

        /**
         * Reads fields in the same sequence writeToParcel writes them; a new field must be added
         * at the same position in both places.
         */
        protected Config(Parcel in) {
            fileUrl = in.readString();
            requestCode = in.readInt();
            maskResultId = in.readInt();
            clipRatio = in.readFloat();
            maxScale = in.readFloat();
            minScale = in.readFloat();
            // The shape travels as its ordinal, so reordering ClipShape constants changes what an
            // old parcel decodes to, e.g. ordinal 2 maps back to ROUND.
            clipShape = ClipShape.values()[in.readInt()];
            roundRadius = in.readFloat();
        }

        /**
         * Android's Parcelable contract needs this static CREATOR to rebuild a Config from the
         * intent extra.
         */
        public static final Creator<Config> CREATOR = new Creator<Config>() {
            @Override
            public Config createFromParcel(Parcel in) {
                return new Config(in);
            }

            @Override
            public Config[] newArray(int size) {
                return new Config[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(fileUrl);
            dest.writeInt(requestCode);
            dest.writeInt(maskResultId);
            dest.writeFloat(clipRatio);
            dest.writeFloat(maxScale);
            dest.writeFloat(minScale);
            // Written as an ordinal to mirror the constructor, which indexes ClipShape.values()
            // with it.
            dest.writeInt(clipShape.ordinal());
            dest.writeFloat(roundRadius);
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public void setMaskResultId(int maskResultId) {
            this.maskResultId = maskResultId;
        }

        public int getMaskResultId() {
            return maskResultId;
        }

        public int getRequestCode() {
            return requestCode;
        }

        public void setRequestCode(int requestCode) {
            this.requestCode = requestCode;
        }

        public void setClipRatio(float clipRatio) {
            this.clipRatio = clipRatio;
        }

        public float getClipRatio() {
            return clipRatio;
        }

        public void setClipShape(ClipShape clipShape) {
            this.clipShape = clipShape;
        }

        public ClipShape getClipShape() {
            return clipShape;
        }

        public void setMaxScale(float maxScale) {
            this.maxScale = maxScale;
        }

        public float getMaxScale() {
            return maxScale;
        }

        public void setMinScale(float minScale) {
            this.minScale = minScale;
        }

        public float getMinScale() {
            return minScale;
        }

        public void setRoundRadius(float roundRadius) {
            this.roundRadius = roundRadius;
        }

        public float getRoundRadius() {
            return roundRadius;
        }
    }

    /**
     * The key "config" must match the one ImageMaskCropActivity reads in onCreate, and the result
     * comes back to this activity under the config's request code.
     */
    public static void start(Activity activity,Config config){
        Intent intent = new Intent(activity,ImageMaskCropActivity.class);
        intent.putExtra("config",config);
        activity.startActivityForResult(intent,config.getRequestCode());
    }
}
