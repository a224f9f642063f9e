package cn.ralvovex.daaay.entity.dto;

/**
 * HTML texts from notcheck/about; a message's detail (message/{id}) comes in content.
 */
public class AboutUsDto {

    private String content;
    private String widgetContent;
    private String findMoreContent;
    private String vipAgreementContent;
    private String autoRenewAgreementContent;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getWidgetContent() {
        return widgetContent;
    }

    public void setWidgetContent(String widgetContent) {
        this.widgetContent = widgetContent;
    }

    public String getFindMoreContent() {
        return findMoreContent;
    }

    public void setFindMoreContent(String findMoreContent) {
        this.findMoreContent = findMoreContent;
    }

    public String getVipAgreementContent() {
        return vipAgreementContent;
    }

    public void setVipAgreementContent(String vipAgreementContent) {
        this.vipAgreementContent = vipAgreementContent;
    }

    public String getAutoRenewAgreementContent() {
        return autoRenewAgreementContent;
    }

    public void setAutoRenewAgreementContent(String autoRenewAgreementContent) {
        this.autoRenewAgreementContent = autoRenewAgreementContent;
    }
}
