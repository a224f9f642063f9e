package cn.ralvovex.daaay.entity.dto;

/**
 * A card style from the style endpoint. baseOncode picks the template layout (TemplateUtil); the image fields are media keys or URLs; lock means only VIP users may use it.
 */
public class StyleDto {

    private Long id;
    private String title;
    private String titleEn;
    private String code;
    private String baseOncode;
    private Integer haveImg;
    private boolean lock;
    private String templateImg;
    private String imgInner;
    private String imgDecoration;
    private String templateText;
    private String imgTopText;
    private String imgBottomText;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleEn() {
        return titleEn;
    }

    public void setTitleEn(String titleEn) {
        this.titleEn = titleEn;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getBaseOncode() {
        return baseOncode;
    }

    public void setBaseOncode(String baseOncode) {
        this.baseOncode = baseOncode;
    }

    public Integer getHaveImg() {
        return haveImg;
    }

    public void setHaveImg(Integer haveImg) {
        this.haveImg = haveImg;
    }

    public boolean isLock() {
        return lock;
    }

    public void setLock(boolean lock) {
        this.lock = lock;
    }

    public String getTemplateImg() {
        return templateImg;
    }

    public void setTemplateImg(String templateImg) {
        this.templateImg = templateImg;
    }

    public String getImgInner() {
        return imgInner;
    }

    public void setImgInner(String imgInner) {
        this.imgInner = imgInner;
    }

    public String getImgDecoration() {
        return imgDecoration;
    }

    public void setImgDecoration(String imgDecoration) {
        this.imgDecoration = imgDecoration;
    }

    public String getTemplateText() {
        return templateText;
    }

    public void setTemplateText(String templateText) {
        this.templateText = templateText;
    }

    public String getImgTopText() {
        return imgTopText;
    }

    public void setImgTopText(String imgTopText) {
        this.imgTopText = imgTopText;
    }

    public String getImgBottomText() {
        return imgBottomText;
    }

    public void setImgBottomText(String imgBottomText) {
        this.imgBottomText = imgBottomText;
    }
}
