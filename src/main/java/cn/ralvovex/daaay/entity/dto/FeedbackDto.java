package cn.ralvovex.daaay.entity.dto;

/**
 * A feedback post: its text and the media keys of its images, comma separated.
 */
public class FeedbackDto {

    private String content;
    private String contentImg;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentImg() {
        return contentImg;
    }

    public void setContentImg(String contentImg) {
        this.contentImg = contentImg;
    }
}
