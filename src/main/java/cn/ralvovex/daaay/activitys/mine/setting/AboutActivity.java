/*
 * Shows the "about us" text in the base web-view screen. The text is fetched from the server as
 * HTML, every image in it is set to fit the view's width, and the result is loaded as markup. Any
 * request failure or server rejection is shown as a toast and nothing is loaded.
 */
package cn.ralvovex.daaay.activitys.mine.setting;

import android.os.Bundle;
import android.widget.LinearLayout;

import cn.ralvovex.daaay.R;
import cn.ralvovex.daaay.activitys.base.BaseWebViewActivity;
import cn.ralvovex.daaay.entity.ResultBody;
import cn.ralvovex.daaay.entity.dto.AboutUsDto;
import cn.ralvovex.daaay.utils.BrinTechHttpUtil;
import cn.ralvovex.daaay.utils.DensityUtil;
import cn.ralvovex.daaay.utils.ToastUtil;

import com.xuexiang.xui.utils.ResUtils;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 关于我们
 */
public class AboutActivity extends BaseWebViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavTitle(ResUtils.getString(R.string.extra_about_label));
        // Text zoom is a percentage, so 300 draws page text at three times its normal size.
        settings.setTextZoom(300);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) webView.getLayoutParams();
        // 25 dp is converted to pixels for the current screen density and applied to the left and
        // right margins only.
        int padding = DensityUtil.dip2px(this, 25);
        params.setMargins(padding, 0, padding, 0);

        fetchDatas();
    }

    private void fetchDatas() {
        BrinTechHttpUtil.getAsync("notcheck/about", new BrinTechHttpUtil.ResultCallback<ResultBody<AboutUsDto>>() {
            @Override
            public void onSuccess(ResultBody<AboutUsDto> response) {
                if (response.isSuccess()) {
                    String content = response.getData().getContent();
                    // A null or empty content field leaves the web view blank and shows no
                    // message.
                    if (content != null && content.length() > 0) {
                        String html = handleContent(content);
                        loadHtml(html);
                    }
                } else {
                    ToastUtil.toast(response.getMessage(), 2000);
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtil.toast(e.getMessage(), 2000);
            }
        }, null);
    }

    /**
     * Parses the HTML with jsoup and gives every img element width 100% and height auto, so each
     * image scales to the view. The whole parsed document is returned, not just the fragment, and
     * any parse error falls back to the raw text.
     */
    private String handleContent(String content) {
        try {
            Document document = Jsoup.parse(content);
            Elements images = document.getElementsByTag("img");
            for (Element el : images) {
                el.attr("width", "100%").attr("height", "auto");
            }
            return document.toString();
        } catch (Exception ignored) {
        }
        return content;
    }

}
