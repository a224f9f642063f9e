/*
 * Shows widget instructions in the web view provided by BaseWebViewActivity. onCreate sets the
 * title, 25dp side margins and a 300% text zoom, then requests notcheck/about. When the
 * widgetContent field of a successful response is non-empty, it is rewritten so each img tag has
 * width 100% and height auto, and then loaded as HTML. An unsuccessful result or a request error
 * shows its message in a two-second toast.
 */
package cn.ralvovex.daaay.activitys.mine;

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
 * 功能　: 获取widget的页面
 */

public class AddWidgetActivity extends BaseWebViewActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavTitle(ResUtils.getString(R.string.add_widget));

        // 设置左右margin
        final int margin = DensityUtil.dip2px(this, 25f);
        // The cast requires the web view's parent to be a LinearLayout. The params are changed in
        // place during onCreate, before the first layout pass, so no extra layout request is
        // needed.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) webView.getLayoutParams();
        lp.setMargins(margin, 0, margin, 0);

        // The value is a percentage, so text renders at three times its normal size.
        settings.setTextZoom(300);
        fetchDatas();
    }

    private void fetchDatas() {
        String url = "notcheck/about";
        BrinTechHttpUtil.getAsync(url, new BrinTechHttpUtil.ResultCallback<ResultBody<AboutUsDto>>() {
            @Override
            public void onSuccess(ResultBody<AboutUsDto> result) {
                if (result.isSuccess()) {
                    AboutUsDto dto = result.getData();
                    String widgetContent = dto.getWidgetContent();
                    // Null or empty content leaves the page blank and shows no message.
                    if (widgetContent != null && widgetContent.length() > 0) {
                        String htmlContent = handleContent(widgetContent);
                        loadHtml(htmlContent);
                    }
                } else {
                    ToastUtil.toast(result.getMessage(), 2000);
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtil.toast(e.getMessage(), 2000);
            }
        }, null);
    }

    /**
     * Forces images to the page width so they do not overflow the narrowed web view. Jsoup.parse
     * wraps fragments in html, head and body, so the returned string is a full document, and any
     * exception returns the input unchanged.
     */
    private String handleContent(String content) {
        try {
            Document doc = Jsoup.parse(content);
            Elements imgTags = doc.getElementsByTag("img");
            for (Element e : imgTags) {
                e.attr("width", "100%").attr("height", "auto");
            }
            return doc.toString();
        } catch (Exception e) {
            // 解析失败时返回原内容
        }

        return content;
    }
}
